/*
 * Drives one FIDO operation and reports its outcome to a Callback. respond stores the callback,
 * registers the activity with FidoUiManager, and parses the JSON request. It then shows a progress
 * dialog unless the request is a deregistration, and calls fidoOperation. fidoOperation wires the
 * vanilla common, passcode and fingerprint UIs plus a passcode authenticator into FidoRespondArgs,
 * starts a client, and keeps the returned task so cancel can stop it. The response callback hides
 * the progress dialog and maps each result onto onSuccess or onError, while a cancel from the
 * passcode UI arrives through notifyCancel as onCancel. respond must run before cancel, because
 * cancel uses the stored task.
 */
package com.welrotec.fido.uaf.ui;

import com.welrotec.fido.uaf.FidoClientFactory;
import com.welrotec.fido.uaf.FidoErrorCode;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.FidoOperationType;
import com.welrotec.fido.uaf.FidoRequest;
import com.welrotec.fido.uaf.FidoRespondArgs;
import com.welrotec.fido.uaf.FidoResponse;
import com.welrotec.fido.uaf.FidoResponseCallback;
import com.welrotec.fido.uaf.FidoResponseTask;
import com.welrotec.fido.uaf.authenticator.passcode.PasscodeAuthenticator;
import com.welrotec.fido.uaf.ui.internal.FidoUiManager;
import com.welrotec.fido.uaf.ui.internal.callback.FidoVanillaFingerprintUi;
import com.welrotec.fido.uaf.ui.internal.callback.FidoVanillaPasscodeUi;
import com.welrotec.fido.uaf.ui.internal.callback.FidoVanillaUi;
import com.welrotec.fido.uaf.ui.internal.fragment.FidoVanillaUiUserLockoutDialog;
import com.welrotec.fido.uaf.ui.passcode.PasscodeAuthenticatorUi;

import util.codec.AuthRequest;

/**
 * <p>
 *   The facade class to drive FIDO operations.
 * </p>
 */
public class FidoClientUi {

    /**
     * Static, so these two values are shared by every FidoClientUi instance and by both callback
     * classes; the methods rewrite them modulo 128.
     */
    private static int sequenceCounter = 1;
    private static int sequenceState = 0;

    // Counters of the response callback created in fidoOperation
    private static int responseCallbackCounter = 1;
    private static int responseCallbackState;

    // Counters of the lockout dialog cancel listener
    private static int lockoutCallbackCounter = 1;
    private static int lockoutCallbackState;

    /**
     * Null until respond runs. It is then read by the catch blocks, by notifyCancel, and through
     * callbackOf by the anonymous callbacks, so a later respond call redirects the outcomes of an
     * earlier operation still running.
     */
    private Callback mCallback;
    /**
     * Assigned only at the end of fidoOperation, after respondWithArgs returns, and set back to
     * null by cancel.
     */
    private FidoResponseTask mFidoResponseTask;
    /**
     * Set by cancel and never reset in this class, so after one cancel every later onResponded on
     * this instance skips onSuccess.
     */
    private boolean mIsCancelled = false;

    // Accessor used by the callbacks; it also advances the sequence counters.
    static boolean cancelledOf(FidoClientUi ui) {
        int i = 0 % 2;
        int state = sequenceState;
        int i1 = state & 3;
        int i2 = (state | 3) & ~i1;
        int i3 = i1 << 1;
        int i4 = (i2 ^ i3) + ((i2 & i3) << 1);
        sequenceCounter = i4 % 128;
        int i5 = i4 % 2;
        boolean cancelled = ui.isCancelled();
        if (i5 == 0) {
            int i6 = 28 / 0;
        }
        return cancelled;
    }

    // Accessor used by the callbacks; it also advances the sequence counters.
    static Callback callbackOf(FidoClientUi ui) {
        int i = 0 % 2;
        int counter = sequenceCounter;
        int i1 = counter & 7;
        int i2 = counter ^ 7 | i1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        int i4 = i3 % 128;
        sequenceState = i4;
        int i5 = i3 % 2;
        Callback callback = ui.mCallback;
        if (i5 != 0) {
            throw new NullPointerException();
        }
        int i6 = (i4 & 0x35) + (i4 | 0x35);
        sequenceCounter = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 23 / 0;
        }
        return callback;
    }

    /**
     * <p>
     *   A help function to check if current FIDO operation is already cancelled
     * </p>
     *
     * @return true/false
     */
    private boolean isCancelled() {
        int i = 0 % 2;
        int counter = sequenceCounter;
        int i1 = (counter & 0x79) - ~(counter | 0x79) - 1;
        sequenceState = i1 % 128;
        int i2 = i1 % 2;
        // Plain read of the flag with no synchronisation, so a cancel made on another thread may
        // not be seen here at once.
        boolean z = this.mIsCancelled;
        if (i2 != 0) {
            int i3 = 44 / 0;
        }
        return z;
    }

    /**
     * <p>
     *   Parses the JSON FIDO request and starts the FIDO operation, reporting the outcome to the callback
     * </p>
     *
     * @param facetId                  JSON text of the FIDO request
     * @param activity                 activity the UI is shown on
     * @param IppcClientClientCallback receives the outcome of the operation
     */
    public void respond(String facetId, AuthRequest activity, Callback IppcClientClientCallback) {
        int i = 0 % 2;
        int i1 = sequenceCounter + 119;
        sequenceState = i1 % 128;
        try {
            if (i1 % 2 != 0) {
                this.mCallback = IppcClientClientCallback;
                FidoUiManager.getInstance().registerActivity(activity);
                FidoRequest.parseJsonText(facetId);
                throw new NullPointerException();
            }
            // The callback is stored before anything that can throw, so the catch below has a
            // target when registration or parsing raises a FidoException.
            this.mCallback = IppcClientClientCallback;
            // The activity is registered with the UI manager before any dialog is shown on it;
            // later dialog calls identify it only by its class.
            FidoUiManager.getInstance().registerActivity(activity);
            // Malformed request text surfaces as a FidoException, which the catch below reports as
            // onError(false, e) without starting any client.
            FidoRequest parseJsonText = FidoRequest.parseJsonText(facetId);
            int state = sequenceState;
            int i2 = (state ^ 0xc) + ((state & 0xc) << 1) - 1;
            sequenceCounter = i2 % 128;
            int i3 = i2 % 2;
            // Deregistration gets no progress dialog, yet the response callback still calls
            // hideProgressDialog, so hiding must tolerate a dialog that was never shown.
            if (parseJsonText.getOperationType() != FidoOperationType.DEREGISTRATION) {
                int state1 = sequenceState;
                int i4 = (state1 ^ 0x69 | state1 & 0x69) << 1;
                int i5 = -(~state1 & 0x69 | state1 & ~0x69);
                int i6 = (i4 & i5) + (i5 | i4);
                sequenceCounter = i6 % 128;
                int i7 = i6 % 2;
                // The progress dialog is keyed by the activity's class, the same key later passed
                // to dismissAllDialogs and showDialog.
                FidoUiManager.getInstance().showProgressDialog(activity.getClass());
                int i8 = sequenceState + 51;
                sequenceCounter = i8 % 128;
                if (i8 % 2 == 0) {
                    int i9 = 2 / 3;
                }
            }
            // fidoOperation catches its own FidoException, so the catch here only covers
            // registration, parsing and the progress dialog step.
            fidoOperation(parseJsonText, activity);
            int i4 = sequenceCounter + 45;
            sequenceState = i4 % 128;
            int i5 = i4 % 2;
        } catch (FidoException e) {
            // False marks the error as not caused by the user cancelling.
            this.mCallback.onError(false, e);
        }
    }

    /**
     * Requires an earlier respond whose fidoOperation stored a task; otherwise mFidoResponseTask
     * is null when dereferenced.
     */
    public void cancel() {
        int i = 0 % 2;
        int i1 = sequenceCounter + 91;
        sequenceState = i1 % 128;
        if (i1 % 2 != 0) {
            // The flag is raised before the task is cancelled, so a response that still arrives
            // afterwards is suppressed in onResponded.
            this.mIsCancelled = true;
            this.mFidoResponseTask.cancel(false);
        } else {
            this.mIsCancelled = true;
            this.mFidoResponseTask.cancel(true);
        }
        // Clearing the reference means a second cancel without a new respond dereferences null.
        this.mFidoResponseTask = null;
        int counter = sequenceCounter;
        int i2 = -2 - ~((counter & 0x62) + (counter | 0x62));
        sequenceState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 17 / 0;
        }
    }

    /**
     * <p>
     *   Builds the respond arguments with the vanilla UI callbacks and starts the FIDO client.
     * </p>
     */
    private void fidoOperation(FidoRequest fidoRequest, AuthRequest activity) {
        int i = 0 % 2;
        try {
            // Routes the client's result to mCallback. Both branches hide the progress dialog
            // first, so it never stays up once an outcome is known.
            FidoResponseCallback responseCallback = new FidoResponseCallback() {

                @Override
                public void onResponded(FidoResponseTask task, FidoResponse fidoResponse) {
                    int i6 = 0 % 2;
                    int counter = responseCallbackCounter;
                    int i7 = counter & 0x4d;
                    int i8 = (counter | 0x4d) & ~i7;
                    int i9 = i7 << 1;
                    int i10 = (i8 ^ i9) + ((i8 & i9) << 1);
                    responseCallbackState = i10 % 128;
                    int i11 = i10 % 2;
                    FidoUiManager.getInstance().hideProgressDialog();
                    FidoUiManager instance = FidoUiManager.getInstance();
                    int state = responseCallbackState;
                    int i12 = state & 0x7d;
                    int i13 = i12 - ~-(-(state ^ 0x7d | i12)) - 1;
                    responseCallbackCounter = i13 % 128;
                    if (i13 % 2 == 0) {
                        instance.dismissAllDialogs(activity.getClass());
                        cancelledOf(FidoClientUi.this);
                        throw new NullPointerException();
                    }
                    // All dialogs for the activity's class are dismissed before the outcome is
                    // reported.
                    instance.dismissAllDialogs(activity.getClass());
                    // After cancel, a late response produces no callback at all: onSuccess is
                    // skipped, and cancel itself reports nothing.
                    if (!cancelledOf(FidoClientUi.this)) {
                        // The raw response text is what the Callback receives as its single
                        // onSuccess string.
                        callbackOf(FidoClientUi.this).onSuccess(fidoResponse.raw());
                        int i14 = responseCallbackState + 83;
                        responseCallbackCounter = i14 % 128;
                        int i15 = i14 % 2;
                    }
                    int i14 = responseCallbackState + 77;
                    responseCallbackCounter = i14 % 128;
                    if (i14 % 2 == 0) {
                        int i15 = 34 / 0;
                    }
                }

                @Override
                public void onError(FidoResponseTask task, Exception exception) {
                    int i6 = 0 % 2;
                    int i7 = responseCallbackCounter + 33;
                    responseCallbackState = i7 % 128;
                    int i8 = i7 % 2;
                    FidoUiManager.getInstance().hideProgressDialog();
                    // Errors that are not FidoExceptions, and FidoExceptions other than the two
                    // codes checked below, fall through to the generic onError at the end.
                    if (exception instanceof FidoException) {
                        int i9 = responseCallbackCounter + 85;
                        responseCallbackState = i9 % 128;
                        int i10 = i9 % 2;
                        FidoException fidoException = (FidoException) exception;
                        if (fidoException.getFidoError() == FidoErrorCode.USER_CANCELLED) {
                            int i11 = responseCallbackState + 83;
                            responseCallbackCounter = i11 % 128;
                            if (i11 % 2 == 0) {
                                FidoUiManager.getInstance().dismissAllDialogs(activity.getClass());
                                throw new NullPointerException();
                            }
                            // A user cancel dismisses all dialogs and reports onError with
                            // userCanceled true and a null exception, so the caller receives no
                            // exception object in this case.
                            FidoUiManager.getInstance().dismissAllDialogs(activity.getClass());
                            callbackOf(FidoClientUi.this).onError(true, null);
                            int counter = responseCallbackCounter;
                            int i12 = (counter & 0x4f) - ~(counter | 0x4f) - 1;
                            responseCallbackState = i12 % 128;
                            int i13 = i12 % 2;
                            return;
                        }
                        // Lockout hides the progress dialog but does not dismiss other dialogs; it
                        // shows a lockout dialog and delays reporting until that dialog is
                        // cancelled.
                        if (fidoException.getFidoError() == FidoErrorCode.USER_LOCKOUT) {
                            int i11 = responseCallbackCounter + 59;
                            responseCallbackState = i11 % 128;
                            if (i11 % 2 != 0) {
                                FidoVanillaUiUserLockoutDialog.newInstance(fidoException.getWelrotecErrorCode().value);
                                throw new NullPointerException();
                            }
                            // The dialog shows the Welrotec error code value. Nothing reaches the
                            // callback until the user cancels this dialog.
                            FidoVanillaUiUserLockoutDialog newInstance = FidoVanillaUiUserLockoutDialog.newInstance(fidoException.getWelrotecErrorCode().value);
                            // Both branches of the listener pass a null exception, so the lockout
                            // FidoException itself never reaches the Callback.
                            newInstance.setOnCancelListener(new FidoVanillaUiUserLockoutDialog.OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    int i = 0 % 2;
                                    int state = lockoutCallbackState;
                                    int i1 = ((state | 0x6d) << 1) - (state ^ 0x6d);
                                    lockoutCallbackCounter = i1 % 128;
                                    int i2 = i1 % 2;
                                    Callback callback;
                                    boolean userCancelled;
                                    if (i2 == 0) {
                                        callback = callbackOf(FidoClientUi.this);
                                        userCancelled = false;
                                    } else {
                                        callback = callbackOf(FidoClientUi.this);
                                        userCancelled = true;
                                    }
                                    // This is the only report for the lockout case; if the dialog
                                    // is never cancelled, the Callback hears nothing.
                                    callback.onError(userCancelled, null);
                                    int counter = lockoutCallbackCounter;
                                    int i3 = counter & 0x1f;
                                    int i4 = (counter ^ 0x1f | i3) << 1;
                                    int i5 = -((counter | 0x1f) & ~i3);
                                    int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
                                    lockoutCallbackState = i6 % 128;
                                    if (i6 % 2 != 0) {
                                        throw new NullPointerException();
                                    }
                                }
                            });
                            int state = responseCallbackState;
                            int i12 = state & ~0x67 | ~state & 0x67;
                            int i13 = -(-((state & 0x67) << 1));
                            int i14 = ((i12 | i13) << 1) - (i13 ^ i12);
                            responseCallbackCounter = i14 % 128;
                            FidoUiManager instance;
                            Class cls;
                            if (i14 % 2 == 0) {
                                instance = FidoUiManager.getInstance();
                                cls = activity.getClass();
                                int i15 = 50 / 0;
                            } else {
                                instance = FidoUiManager.getInstance();
                                cls = activity.getClass();
                            }
                            int counter = responseCallbackCounter;
                            int i15 = counter ^ 0x3f;
                            int i16 = (counter & 0x3f) << 1;
                            int i17 = (i15 & i16) + (i16 | i15);
                            responseCallbackState = i17 % 128;
                            if (i17 % 2 != 0) {
                                instance.showDialog(cls, newInstance);
                                throw new NullPointerException();
                            }
                            // The lockout dialog is shown on the activity registered in respond,
                            // looked up by class.
                            instance.showDialog(cls, newInstance);
                            return;
                        }
                    }
                    // Generic path: reported with userCanceled false and the original exception;
                    // unlike the user-cancel path, dialogs are not dismissed here.
                    callbackOf(FidoClientUi.this).onError(false, exception);
                    int state = responseCallbackState;
                    int i9 = state & 0x5b;
                    int i10 = state ^ 0x5b | i9;
                    int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
                    responseCallbackCounter = i11 % 128;
                    if (i11 % 2 == 0) {
                        throw new NullPointerException();
                    }
                }
            };
            // The common UI callback is bound to the same activity that respond registered.
            FidoVanillaUi commonUi = new FidoVanillaUi(activity);
            // The Runnable given to the passcode UI calls notifyCancel on this instance when the
            // passcode UI runs it, so the user backing out of passcode entry reaches the Callback
            // as onCancel.
            FidoVanillaPasscodeUi passcodeUi = new FidoVanillaPasscodeUi(activity, new FidoClientUi$$ExternalSyntheticLambda0(this));
            // The authenticator is taken from a PasscodeAuthenticatorUi built around the same
            // passcodeUi, so the authenticator and the passcode callback below share one UI
            // object.
            PasscodeAuthenticatorUi passcodeAuthenticatorUi = new PasscodeAuthenticatorUi(activity, passcodeUi);
            PasscodeAuthenticator passcodeAuthenticator = passcodeAuthenticatorUi.getPasscodeAuthenticator();
            // The builder starts from the parsed request and the response callback; the UI
            // callbacks and the authenticator are added next.
            FidoRespondArgs.Builder builder = new FidoRespondArgs.Builder(fidoRequest).responseCallback(responseCallback);
            int state = sequenceState;
            int i1 = (state & ~0x55 | ~state & 0x55) + ((state & 0x55) << 1);
            sequenceCounter = i1 % 128;
            int i2 = i1 % 2;
            FidoRespondArgs.Builder configured;
            if (i2 != 0) {
                // Common, passcode and fingerprint UIs plus the passcode authenticator are all
                // registered on one builder before build.
                configured = builder.commonUiCallback(commonUi).passcodeUiCallback(passcodeUi)
                        .passcodeAuthenticator(passcodeAuthenticator);
                configured.fingerprintUiCallback(new FidoVanillaFingerprintUi(activity));
            } else {
                builder.commonUiCallback(commonUi).passcodeUiCallback(passcodeUi);
                throw new NullPointerException();
            }
            int counter = sequenceCounter;
            int i3 = ((counter | 0x74) << 1) - (counter ^ 0x74) - 1;
            sequenceState = i3 % 128;
            int i4 = i3 % 2;
            FidoResponseTask task;
            if (i4 == 0) {
                // A new client is created from the activity for each operation; respondWithArgs
                // starts it and returns the task that cancel later stops.
                FidoRespondArgs args = configured.build();
                task = FidoClientFactory.createFidoClient(activity).respondWithArgs(args);
            } else {
                FidoRespondArgs args = configured.build();
                task = FidoClientFactory.createFidoClient(activity).respondWithArgs(args);
                int i5 = 72 / 0;
            }
            // Stored only after the client has started, so a cancel issued before this line finds
            // no task.
            this.mFidoResponseTask = task;
            int counter1 = sequenceCounter;
            int i5 = (counter1 ^ 0x2f) + ((counter1 & 0x2f) << 1);
            sequenceState = i5 % 128;
            if (i5 % 2 != 0) {
                throw new NullPointerException();
            }
        } catch (FidoException e) {
            // Failures while building the arguments or starting the client are reported as
            // non-user errors to the callback stored by respond.
            this.mCallback.onError(false, e);
        }
    }

    /**
     * Only forwards onCancel to mCallback. It neither sets mIsCancelled nor cancels the task, so a
     * response arriving later is still delivered.
     */
    void notifyCancel() {
        int i = 0 % 2;
        int counter = sequenceCounter;
        int i1 = (counter ^ 6) + ((counter & 6) << 1) - 1;
        sequenceState = i1 % 128;
        int i2 = i1 % 2;
        this.mCallback.onCancel();
        int state = sequenceState;
        int i3 = (state ^ 0x71) + ((state & 0x71) << 1);
        sequenceCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * <p>
     *   Receives the outcome of a FIDO operation.
     * </p>
     */
    public interface Callback {
        void onSuccess(String finalChallenge);

        void onCancel();

        void onError(boolean userCanceled, Exception exception);
    }
}
