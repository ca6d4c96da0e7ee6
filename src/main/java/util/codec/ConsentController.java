/*
 * Runs a user-consent step as a dialog fragment. onCreateView inflates the sheet, creates a
 * progress dialog, asks IdProof for consent and shows that dialog while the SDK works. The SDK
 * answers through the three GetUserConsentCallback methods. consentRequired fills the sheet with
 * the prompt's title, body and attributes and binds the OK and cancel buttons; confirmPrompt or
 * dispatchPrompt then answer the prompt and show the progress dialog again. consentSuccess and
 * consentFailure dismiss that dialog and report to the fragment's listener, and a retryable
 * failure can request consent again; most methods also step the shared static counters.
 */
package util.codec;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.welrotec.fido.uaf.ui.internal.util.ThreadUtils;
import com.galtador.mobileid.idproof.IdProof;
import com.galtador.mobileid.idproof.common.GetUserConsentCallback;
import com.galtador.mobileid.idproof.common.UserAttribute;
import com.galtador.mobileid.idproof.common.UserConsentPrompt;

import java.lang.reflect.Method;
import java.util.List;

/**
 * ConsentController is a {@link ListenerDialogFragment} and {@link GetUserConsentCallback} class that requests the
 * user's consent through the IdProof SDK, shows the consent prompt with the user attributes in its view, and opens and
 * closes the progress and error dialogs of that flow.
 */
public final class ConsentController extends ListenerDialogFragment implements GetUserConsentCallback {
    /**
     * decodeCounter and decodeCounterNext are read and written only by decode; stateF and stateH
     * are stepped by the other methods, each adding an odd constant to one of them and storing the
     * sum modulo 128 in the other, so both stay in 0..127 and are shared by every instance.
     */
    private static int decodeCounter;
    private static int decodeCounterNext = 1;
    private static int stateF = 1;
    private static int stateH = 0;
    /**
     * Read only in decode, where each branch combines it with a fixed constant before applying it
     * to the long that helper j returns.
     */
    private static long stringKey = -5707502021275247038L;
    /**
     * Set only in onCreateView; consentRequired looks up the consent text view and both buttons in
     * it, so it is null until the view has been inflated.
     */
    private View view;
    /**
     * Created once in onCreateView and reused for each wait in the flow: the callbacks dismiss it,
     * and each answer to a prompt sets new text on it and shows it again.
     */
    private Dialog progressDialog;
    private TextView titleView;

    /**
     * Handles a dispatched prompt: confirms it and displays the progress dialog.
     * @param args The controller and the prompt.
     */
    public static Object handleDispatch(Object[] args, int token, int negatedToken, int identityHash) {
        // args[0] must be a ConsentController and args[1] a UserConsentPrompt, in the order
        // dispatchPrompt packs them; other types fail these casts with ClassCastException.
        ConsentController controller = (ConsentController) args[0];
        UserConsentPrompt prompt = (UserConsentPrompt) args[1];
        int j = 2 % 2;
        int i = stateH + 97;
        stateF = i % 128;
        // The parity of stateH + 97 picks the answer: with stateH at 0 the sum is 97, odd, so the
        // prompt is confirmed with false; with stateH at 1 the sum is 98 and the answer is true.
        if (i % 2 == 0) {
            prompt.confirm(true);
        } else {
            prompt.confirm(false);
        }
        // Sets the improving-accuracy text before show, so the dialog does not open with the text
        // of an earlier step.
        DialogHelper.setDialogText(controller.progressDialog, controller.getString(R.string.messageImprovingAccuracy));
        controller.progressDialog.show();
        int i2 = stateH + 113;
        stateF = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    /**
     * Returns the controller's progressDialog field as it is at call time, null before
     * onCreateView; the retry callback in consentFailure reaches the dialog through it.
     */
    static Dialog progressDialogOf(ConsentController controller) {
        int j = 2 % 2;
        int f = stateF;
        int i = f + 9;
        stateH = i % 128;
        int i2 = i % 2;
        Dialog dialog = controller.progressDialog;
        int i3 = f + 11;
        stateH = i3 % 128;
        int i4 = i3 % 2;
        return dialog;
    }

    /**
     * Constructs a consent controller object and sets an empty arguments bundle on it.
     */
    public static ConsentController create() {
        int j = 2 % 2;
        ConsentController consentController = new ConsentController();
        consentController.setArguments(new Bundle());
        int i = stateH + 59;
        stateF = i % 128;
        int j2 = i % 2;
        return consentController;
    }

    /**
     * Decodes the given characters with reflectively resolved helpers and stores the resulting string in out[0].
     */
    private static void decode(char[] chars, int key, Object[] out) {
        // For each character, method "j" turns it into a long and method "i" advances state.index.
        // Both are resolved by reflection only when missing from ReflectionCache.methodCache, then
        // cached under fixed keys.
        try {
            int unused = 2 % 2;
            // One CipherState carries the key and the running index between the reflective
            // helpers, which is why the same object fills both Object arguments of each call.
            CipherState state = new CipherState();
            state.key = key;
            int length = chars.length;
            // The first pass fills one long per input char and the second narrows each back to a
            // char, so the output is as long as the input and an empty array yields an empty
            // string.
            long[] values = new long[length];
            state.index = 0;
            while (state.index < chars.length) {
                int step = decodeCounter + 17;
                decodeCounterNext = step % 128;
                Throwable failure;
                decodeStep: {
                    // The parity of decodeCounter + 17 picks a branch; both call j and i the same
                    // way and differ only in how the returned long is combined with stringKey.
                    if (step % 2 == 0) {
                        int index = state.index;
                        char c = chars[state.index];
                        long value;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) c;
                            // The cache is checked for every char, but reflective resolution runs
                            // only when nothing is stored under this key yet, and the method found
                            // is stored for later calls.
                            Object method = ReflectionCache.methodCache.get(1805159722);
                            if (method == null) {
                                int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                                char seed = (char) (54145 - Color.alpha(0));
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionCache.resolveClass(resolveSizeAndState, seed,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                                        .getMethod("j", int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(1805159722, method);
                            }
                            // The helper is static, hence the null receiver; it must return a
                            // boxed Long, since any other return type fails the cast.
                            value = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            // Leaves the labelled block with failure set, so the shared rethrow
                            // code after the block runs instead of the rest of this step.
                            break decodeStep;
                        }
                        values[index] = value % (stringKey / -9044651830294533745L);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-463661606);
                            if (method == null) {
                                method = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getScrollBarSize() >> 8,
                                        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11))
                                        .getMethod("i", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Reached only when both reflective calls succeeded; it starts the
                            // next character and skips the failure handling below.
                            continue;
                        } catch (Throwable t) {
                            failure = t;
                        }
                    } else {
                        int index = state.index;
                        char c = chars[state.index];
                        long value;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) c;
                            Object method = ReflectionCache.methodCache.get(1805159722);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                method = ((Class) ReflectionCache.resolveClass(
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                        (char) (54146
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                        11 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                        .getMethod("j", int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(1805159722, method);
                            }
                            value = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decodeStep;
                        }
                        values[index] = value ^ (stringKey ^ 0x827af114ba35298fL);
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-463661606);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionCache.resolveClass(
                                        complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                                        (char) (TextUtils.lastIndexOf("", '0') + 54146),
                                        11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                        .getMethod("i", Object.class, Object.class);
                                ReflectionCache.methodCache.put(-463661606, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            failure = t;
                        }
                    }
                }
                // Method.invoke wraps an exception thrown inside the helper in
                // InvocationTargetException, so its cause is rethrown when present; otherwise the
                // reflective failure itself is thrown.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            char[] result = new char[length];
            state.index = 0;
            while (state.index < chars.length) {
                int step = decodeCounter + 29;
                decodeCounterNext = step % 128;
                int parity = step % 2;
                // The cast keeps only the low 16 bits of each long, which become one char of the
                // result.
                result[state.index] = (char) (int) values[state.index];
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-463661606);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        method = ((Class) ReflectionCache.resolveClass(
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1,
                                (char) (54144 - ExpandableListView.getPackedPositionChild(0L)),
                                11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                .getMethod("i", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Built only after both passes finish, so a failure in any step leaves out[0]
            // untouched.
            String decoded = new String(result);
            int step = decodeCounterNext + 123;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // The result goes back through the first slot of the caller's one-element array, since
            // decode returns void.
            out[0] = decoded;
        } catch (Throwable undeclared) {
            // Lets checked exceptions from the reflective calls leave decode unwrapped; the throw
            // keyword only satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Dispatches the specified prompt and displays a progress dialog to indicate further processing.
     * @param prompt The IdProof consent prompt to be dispatched.
     */
    final void dispatchPrompt(final UserConsentPrompt prompt) {
        // Packs this controller at index 0 and the prompt at index 1, the order in which
        // handleDispatch casts them.
        handleDispatch(new Object[]{this, prompt}, 375224586, -375224586, System.identityHashCode(this));
    }

    /**
     * Called when the IdProof SDK requires the user's consent; shows the prompt's title, body and user attributes and
     * connects the two buttons to the prompt.
     * @param prompt The consent prompt of the IdProof call.
     * @param resets List of user attributes to be shown.
     */
    @Override
    public final void consentRequired(final UserConsentPrompt prompt, List<UserAttribute> resets) throws IllegalAccessException, NoSuchFieldException {
        int j = 2 % 2;
        int j3 = stateF + 15;
        stateH = j3 % 128;
        int i = j3 % 2;
        // Hides the wait shown by onCreateView so the sheet is visible while the user decides;
        // this relies on onCreateView having set progressDialog, view and titleView before it
        // asked IdProof for consent.
        this.progressDialog.dismiss();
        TextView textView = this.titleView;
        String title = prompt.getTitle();
        // A missing title becomes an empty string, so the title view is cleared instead of keeping
        // the placeholder set in onCreateView.
        if (title == null) {
            title = "";
            int i2 = stateF + 11;
            stateH = i2 % 128;
            int i3 = i2 % 2;
        }
        textView.setText(title);
        StringBuilder body = new StringBuilder();
        String promptBody = prompt.getBody();
        if (promptBody == null) {
            // Used only when the prompt has no body; these 19 chars are decoded into the fallback
            // text at runtime.
            char[] encoded = {'\ub788', '\u7fb1', '\u279f', '\uef8a', '\u97f0', '\u5fb8', '\u07c8', '\ucfd5', '\uf72b',
                    '\ubf27', '\u6702', '\u2f18', '\ud775', '\u9f30', '\u4741', '\u0f5d', '\u36b9', '\ufe95', '\ua6de'};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // The key is 51216 plus the sign of elapsedRealtimeNanos, so 51217 for any positive
            // clock reading and 51216 at exactly zero.
            int key = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 51216;
            Object[] decoded = new Object[1];
            decode(encoded, key, decoded);
            // Interning returns the canonical String instance for equal decoded text.
            promptBody = ((String) decoded[0]).intern();
        }
        body.append(promptBody);
        body.append('\n');
        // Each attribute adds one line of label, decoded separator and value; with two attributes
        // the text is the body line followed by two such lines, each ending in a newline. An empty
        // list leaves only the body and its newline.
        for (UserAttribute attribute : resets) {
            body.append(attribute.label);
            char[] separator = {'\ub7f7', '\u5222'};
            // The key is 58832 plus ImageFormat.getBitsPerPixel(0); format 0 is
            // ImageFormat.UNKNOWN, for which that call returns -1, giving 58831.
            int key = ImageFormat.getBitsPerPixel(0) + 58832;
            Object[] decoded = new Object[1];
            decode(separator, key, decoded);
            body.append(((String) decoded[0]).intern());
            body.append(attribute.value);
            body.append('\n');
        }
        ((TextView) this.view.findViewById(R.id.consentTextView)).setText(body.toString());
        Button buttonOK = (Button) this.view.findViewById(R.id.okButton);
        // findViewById returns null when the id is not in the inflated layout, so a missing button
        // is skipped instead of failing.
        if (buttonOK != null) {
            // setOnClickListener replaces any earlier listener, so after repeated prompts each
            // button answers only the latest prompt.
            buttonOK.setOnClickListener(new ConsentDirectListener(this, prompt));
        }
        Button buttonCancel = (Button) this.view.findViewById(R.id.cancelButton);
        if (buttonCancel != null) {
            buttonCancel.setOnClickListener(new ConsentDispatchListener(this, prompt));
        }
    }

    /**
     * Confirms the specified prompt and shows the progress dialog.
     * @param prompt The prompt to be confirmed.
     */
    final void confirmPrompt(UserConsentPrompt prompt) {
        int f = 2 % 2;
        int i = stateH + 95;
        stateF = i % 128;
        int i2 = i % 2;
        // Answers the prompt with approval before the wait is shown; the SDK's result later
        // arrives in consentSuccess or consentFailure, which dismiss this dialog.
        prompt.confirm(true);
        // Switches the dialog text to the sending-data message for this wait.
        DialogHelper.setDialogText(this.progressDialog, getString(R.string.messageSendingData));
        this.progressDialog.show();
        int i3 = stateF + 105;
        stateH = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 2 / 0;
        }
    }

    /**
     * Called on consent success; dismisses the progress dialog and tells the listener whether the user approved
     * (true) the consent or not (false).
     * @param approve If true, consent was approved, otherwise consent was not approved.
     */
    @Override
    public final void consentSuccess(boolean approve) {
        int i2 = 2 % 2;
        int i3 = stateH + 79;
        stateF = i3 % 128;
        int i4 = i3 % 2;
        // Dismissed first so that no wait is left on screen whatever the listener does next.
        this.progressDialog.dismiss();
        // true reports onConsentGiven; false reports onCancelled, so the listener hears exactly
        // one of the two.
        if (approve) {
            int i5 = stateH + 107;
            stateF = i5 % 128;
            int i6 = i5 % 2;
            getListener().onConsentGiven();
            return;
        }
        getListener().onCancelled();
        int i7 = stateF + 17;
        stateH = i7 % 128;
        int i8 = i7 % 2;
    }

    /**
     * Called on consent failure; offers a retry dialog for retryable errors, otherwise tells the listener.
     * @param error The error reported by the IdProof SDK.
     */
    @Override
    public final void consentFailure(IdProof.Error error) {
        int j = 2 % 2;
        int i = stateH + 21;
        stateF = i % 128;
        int d = i % 2;
        this.progressDialog.dismiss();
        // ErrorFormatter maps the SDK error to details whose retryable flag picks between the
        // retry dialog and cancelling.
        final ErrorFormatter.ErrorDetails errorDetails = ErrorFormatter.resolveError(error);
        if (errorDetails.retryable) {
            final ConsentController controller = this;
            // The confirm dialog is handed to DialogShowTask on the main thread, which dismisses
            // any dialog the fragment already shows and shows this one while the fragment is
            // started.
            ThreadUtils.deferToMain(new DialogShowTask(this, DialogHelper.showConfirmDialog(getActivity(), errorDetails.message, getString(R.string.confirmOK), new ObjectCallbacks() {
                @Override
                public final void onStart() {
                    // This callback gives up on the flow by reporting cancellation to the listener
                    // through its field.
                    controller.listener.onCancelled();
                }

                @Override
                public final void onEnd() {
                    // Retries with the same controller as callback, so the answer comes back to
                    // consentRequired, consentSuccess or consentFailure, and the dialog shows the
                    // consent-wait text meanwhile.
                    IdProof.getUserConsent(controller);
                    DialogHelper.setDialogText(progressDialogOf(controller), controller.getString(R.string.messageConsent));
                    progressDialogOf(controller).show();
                }
            })));
            return;
        }
        // Errors that are not retryable end the flow by reporting cancellation.
        getListener().onCancelled();
        int i2 = stateF + 15;
        stateH = i2 % 128;
        if (!(i2 % 2 != 0)) {
            return;
        }
        throw null;
    }

    /**
     * Called to inflate the consent view, create the progress dialog and request the user's consent from the IdProof
     * SDK.
     * @param inflater A layout inflater object for inflating the view object.
     * @param container The parent view group of the inflated view.
     * @param savedInstanceState A bundle containing the saved state; can be NULL for new views.
     * @return The newly inflated view object.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int inj = 2 % 2;
        int i = stateF + 103;
        stateH = i % 128;
        int inj2 = i % 2;
        // The view, title view and progress dialog are all set before IdProof.getUserConsent, so a
        // callback arriving after that call finds every field it touches.
        this.view = inflater.inflate(R.layout.consent_sheet, container, false);
        this.titleView = (TextView) this.view.findViewById(R.id.sheetTitle);
        this.progressDialog = DialogHelper.createProgressDialog(getActivity());
        this.titleView.setText(getString(R.string.titleForGetUserConsent));
        // Starts the SDK request with this fragment as the callback; the progress dialog is shown
        // right after and stays up until a callback dismisses it.
        IdProof.getUserConsent(this);
        DialogHelper.setDialogText(this.progressDialog, getString(R.string.messageConsent));
        this.progressDialog.show();
        int i2 = stateF + 47;
        stateH = i2 % 128;
        int inj3 = i2 % 2;
        return this.view;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int j = 2 % 2;
        int i = stateH + 61;
        stateF = i % 128;
        int j2 = i % 2;
        // Leaves the fragment's setup to the superclass unchanged.
        super.onCreate(savedInstanceState);
        int i2 = stateF + 117;
        stateH = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; with
        // T inferred as RuntimeException at the call site, callers need not declare checked types.
        throw (T) thrown;
    }
}
