/*
 * Hosts a face-capture screen that shows a camera preview, live quality hints, an orientation
 * prompt and a confirm-or-retake overlay. It acts on callbacks from the identity-proofing SDK
 * (verificationStarted, verificationScreenChanged, verificationCaptured, verificationSuccess,
 * verificationFailed) to switch those views. A static dispatch method routes three actions by
 * selector: attaching the argument bundle, stopping the orientation prompt, and pushing a helpdesk
 * fragment. Bundle keys come from decodeString, which reads the static keyTable and so needs
 * initKeyTable to have run first. failureCount survives recreation through the saved-state bundle.
 */
package util.codec;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrotec.fido.uaf.ui.internal.util.ThreadUtils;
import com.galtador.idv.sdk.face.api.CaptureResult;
import com.galtador.idv.sdk.face.api.Configuration;
import com.galtador.mobileid.idproof.IdProof;
import com.galtador.mobileid.idproof.face.FaceCapturePrompt;
import com.galtador.mobileid.idproof.face.VerifyFaceCallback;

import java.lang.reflect.Method;

/**
 * Base fragment for face capture and verification.
 */
public abstract class FaceCaptureFragment extends ListenerDialogFragment implements VerifyFaceCallback {

    /**
     * Eighteen ints that decodeString turns into round keys; null until initKeyTable runs, and
     * every decode reads it.
     */
    private static int[] keyTable;

    /**
     * Restored from the fragment arguments in onCreate and passed on to the helpdesk fragment.
     */
    protected String sourceId;
    protected TextureView previewView;
    /**
     * Progress dialog built in onCreate; it is shown in showRetryDialog and dismissed on success
     * or failure.
     */
    protected Dialog dialog;

    private View captureOverlay;
    private View errorPanel;
    private TextView qualityMessage;
    private View hintPanel;
    private View idlePanel;
    private ScanOverlayView faceOverlay;
    private View loadingPanel;
    private ImageView capturedImage;
    private TextView directionText;

    /**
     * Counts retryable failures that are CodedErrorDetails; from four on, the retry dialog may
     * offer a help button.
     */
    private int failureCount = 0;

    static {
        // The key table has to be set before any decode, because decodeString reads keyTable
        // directly.
        initKeyTable();
        decodeString(new int[]{-541765719, -1948760915, 529728877, -796447129, -108111451, -78185739, 1944292370,
                -269217839, -1455745831, -1902118569}, 18, new Object[1]);
        decodeString(new int[]{-1265434076, 357749872, -1541366750, -1885789422, -800938674, -1183391742}, 12,
                new Object[1]);
    }

    // The selector is derived from the first two arguments; the third only adds noise.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The arithmetic below reduces to first + second for every input, because each bit pattern
        // of third cancels out; for example, (-126421963, 126421965) gives 2, (67713807,
        // -67713807) gives 0 and (-2064284797, 2064284798) gives 1.
        int notFirst = ~first;
        int notThird = ~third;
        int notSecond = ~second;
        int mixed = ~(first | notSecond | third);
        switch (first * 714 + second * -712 + (~(notFirst | second) | ~(notFirst | notThird) | mixed) * -713
                + mixed * 1426 + ~(notSecond | notThird) * 713) {
        // Selector 1 comes from withArgument, with args holding the fragment and the source id.
        case 1:
            return applyArguments(args);
        // Selector 2 comes from onDestroyView and releaseState.
        case 2:
            return hideMessage(args);
        // Any other selector, such as the 0 sent by openHelpdesk and the retry dialog, lands here.
        default:
            FaceCaptureFragment fragment = (FaceCaptureFragment) args[0];
            // The helpdesk step is added on top of this fragment's container with a back-stack
            // entry, so Back comes back to the capture screen.
            fragment.requireFragmentManager().beginTransaction().add(2131230912, HelpdeskStep1Fragment.newInstance(fragment.sourceId, false)).addToBackStack(null).commit();
            return null;
        }
    }

    /**
     * Stores args[1] under the decoded argument key and returns the same fragment, so withArgument
     * can chain the call.
     */
    private static Object applyArguments(Object[] args) {
        FaceCaptureFragment fragment = (FaceCaptureFragment) args[0];
        String sourceId = (String) args[1];
        Bundle bundle = new Bundle();
        Object[] key = new Object[1];
        decodeString(new int[]{-1265434076, 357749872, -1541366750, -1885789422, -800938674, -1183391742}, 12, key);
        // Uses the same six-int key that onCreate decodes, so the value written here is the one
        // read back there.
        bundle.putString(((String) key[0]).intern(), sourceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Value 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, which locks the host activity in
        // portrait while capture runs.
        requireActivity().setRequestedOrientation(1);
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            Object[] key = new Object[1];
            decodeString(new int[]{-1265434076, 357749872, -1541366750, -1885789422, -800938674, -1183391742}, 12,
                    key);
            this.sourceId = arguments.getString(((String) key[0]).intern());
        }
        // A non-null bundle means the fragment is being recreated, so the failure count carries
        // over; it falls back to 0 when the key is absent.
        if (bundle != null) {
            Object[] key = new Object[1];
            decodeString(new int[]{-541765719, -1948760915, 529728877, -796447129, -108111451, -78185739, 1944292370,
                    -269217839, -1455745831, -1902118569}, 18, key);
            this.failureCount = bundle.getInt(((String) key[0]).intern(), 0);
        }
        // The dialog is created here, before any callback that calls show or dismiss on it.
        this.dialog = DialogHelper.createProgressDialog(getActivity());
    }

    // Decrypts an obfuscated string constant; the round keys are derived from keyTable.
    private static void decodeString(int[] encoded, int length, Object[] out) {
        try {
            CipherState block = new CipherState();
            char[] chunk = new char[4];
            char[] decoded = new char[encoded.length * 2];
            // Each block runs sixteen Feistel rounds, with the round function supplied by a
            // reflected method D; the result is cut to length chars.
            int[] keys = keyTable;
            Throwable failure;
            decode: {
                // Both passes map each table entry through the reflected static method z, cached
                // in ReflectionCache.methods. The first pass only sets count; the second supplies
                // the values.
                if (keys != null) {
                    int count = keys.length;
                    int[] transformed = new int[count];
                    for (int index = 0; index < count; index++) {
                        int value;
                        try {
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11)).getMethod("z", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, new Object[]{keys[index]});
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        transformed[index] = value;
                    }
                    keys = transformed;
                }
                int count = keys.length;
                int[] roundKeys = new int[count];
                int[] source = keyTable;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] transformed = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int value;
                        try {
                            Object method = ReflectionCache.methods.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11)).getMethod("z", int.class);
                                ReflectionCache.methods.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, new Object[]{source[index]});
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        transformed[index] = value;
                    }
                    source = transformed;
                }
                // Only count entries are copied, so roundKeys is as long as the transformed table,
                // which must hold at least 18 entries because indexes 16 and 17 are read below.
                System.arraycopy(source, 0, roundKeys, 0, count);
                block.index = 0;
                // block.index changes only through the reflected calls that receive block. The
                // loop ends once it reaches encoded.length, and it reads two ints per pass, so
                // encoded needs an even length.
                while (true) {
                    if (block.index >= encoded.length) {
                        out[0] = new String(decoded, 0, length);
                        return;
                    }
                    // Every int splits into a high and a low char, so each pair of ints becomes
                    // one 64-bit block.
                    chunk[0] = (char) (encoded[block.index] >> 16);
                    chunk[1] = (char) encoded[block.index];
                    chunk[2] = (char) (encoded[block.index + 1] >> 16);
                    chunk[3] = (char) encoded[block.index + 1];
                    block.left = (chunk[0] << 16) + chunk[1];
                    block.right = (chunk[2] << 16) + chunk[3];
                    // The key order is reversed before each block and reversed again after it, so
                    // roundKeys is back in its starting order for the next block.
                    CipherState.reverseKeys(roundKeys);
                    for (int round = 0; round < 16; round++) {
                        block.left ^= roundKeys[round];
                        int mixed = CipherState.mix(block.left);
                        int value;
                        try {
                            Object method = ReflectionCache.methods.get(2048236320);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11))
                                        .getMethod("D", Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methods.put(2048236320, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, new Object[]{block, mixed, block, block});
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // Standard Feistel step: the old right half becomes the new left, and the
                        // round output becomes the new right.
                        block.left = block.right;
                        block.right = value;
                    }
                    // The final swap undoes the last round's swap before the two output whitening
                    // keys, 16 and 17, are applied.
                    int left = block.left;
                    block.left = block.right;
                    block.right = left;
                    block.right ^= roundKeys[16];
                    block.left ^= roundKeys[17];
                    chunk[0] = (char) (block.left >>> 16);
                    chunk[1] = (char) block.left;
                    chunk[2] = (char) (block.right >>> 16);
                    chunk[3] = (char) block.right;
                    CipherState.reverseKeys(roundKeys);
                    // Four chars go out per block at block.index * 2, so decoded holds
                    // encoded.length * 2 chars; for example, 10 ints give 20 chars, of which 18
                    // are kept.
                    decoded[block.index * 2] = chunk[0];
                    decoded[block.index * 2 + 1] = chunk[1];
                    decoded[block.index * 2 + 2] = chunk[2];
                    decoded[block.index * 2 + 3] = chunk[3];
                    try {
                        Object method = ReflectionCache.methods.get(-1011381575);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(0, (char) 54145, 11))
                                    .getMethod("H", Object.class, Object.class);
                            ReflectionCache.methods.put(-1011381575, method);
                        }
                        ((Method) method).invoke(null, new Object[]{block, block});
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                }
            }
            // Reflection wraps exceptions in InvocationTargetException, so the underlying cause is
            // thrown when one exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables pass without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The overlay follows the preview's geometry and stays hidden until a quadrangle arrives
        // in verificationScreenChanged.
        View inflate = layoutInflater.inflate(2131427382, viewGroup, false);
        this.previewView = (TextureView) inflate.findViewById(2131230862);
        this.faceOverlay = (ScanOverlayView) inflate.findViewById(2131230953);
        this.faceOverlay.setHostView(this.previewView);
        this.faceOverlay.setVisibility(8);
        this.qualityMessage = (TextView) inflate.findViewById(2131231046);
        this.loadingPanel = inflate.findViewById(2131230892);
        this.idlePanel = inflate.findViewById(2131230893);
        this.hintPanel = inflate.findViewById(2131230894);
        this.errorPanel = inflate.findViewById(2131230891);
        this.directionText = (TextView) inflate.findViewById(2131231078);
        this.captureOverlay = inflate.findViewById(2131230819);
        this.captureOverlay.setVisibility(8);
        this.capturedImage = (ImageView) inflate.findViewById(2131230947);
        // startFaceCapture needs directionText already set, and hideCapturePanel calls the
        // subclass's updateStatus, so this runs after every view lookup.
        showInstructions(false);
        startFaceCapture();
        hideCapturePanel();
        return inflate;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Object[] key = new Object[1];
        decodeString(new int[]{-541765719, -1948760915, 529728877, -796447129, -108111451, -78185739, 1944292370,
                -269217839, -1455745831, -1902118569}, 18, key);
        // The ten-int key is the one onCreate reads the count from, with 18 of its 20 decoded
        // chars kept.
        bundle.putInt(((String) key[0]).intern(), this.failureCount);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Selector 2 runs hideMessage, which drops the orientation listener so it no longer points
        // at the destroyed views.
        dispatch(new Object[]{this}, -126421963, 126421965, System.identityHashCode(this));
    }

    private void startFaceCapture() {
        try {
            // Shows the prompt for the orientation OrientationApp last recorded; the third
            // argument to lastOrientationOf is computed from an app string resource.
            showDirection(((Integer) OrientationApp.lastOrientationOf(new Object[]{OrientationApp.getInstance()}, -1562549457,
                    1562549457,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources().getString(2131689579)
                            .substring(0, 24).codePointAt(12) - 612450125)).intValue());
            final FaceCaptureFragment fragment = this;
            // Later orientation changes keep updating the prompt until hideMessage clears the
            // listener.
            OrientationApp.getInstance().setListener(orientation -> fragment.showDirection(orientation));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Selector 2 of dispatch: hides the direction prompt and detaches the orientation listener.
     */
    private static Object hideMessage(Object[] objArr) {
        FaceCaptureFragment faceCaptureFragment = (FaceCaptureFragment) objArr[0];
        faceCaptureFragment.directionText.setVisibility(8);
        OrientationApp.getInstance().setListener(null);
        return null;
    }

    private void showDirection(int i) {
        // Orientation 1 hides the prompt. Codes 2, 3 and 4 rotate it by 270, 180 and 90 degrees,
        // and 3 also switches the text. Any other code shows it unrotated with the default text.
        this.directionText.setVisibility(i == 1 ? 8 : 0);
        int i4 = 0;
        int i2 = 2131689588;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        i4 = 90;
                    }
                } else {
                    i2 = 2131689589;
                    i4 = 180;
                }
            } else {
                i4 = 270;
            }
        }
        this.directionText.setRotation((float) i4);
        this.directionText.setText(getString(i2));
    }

    /**
     * Hides the confirm-or-retake overlay and lets the subclass refresh its status.
     */
    private void hideCapturePanel() {
        this.captureOverlay.setVisibility(8);
        updateStatus();
    }

    private void showQualityMessage(CaptureResult.QualityCheckResults results) {
        Configuration w = FaceQualityConfig.instance;
        int i;
        // Only the first failing check whose detection mode is nonzero picks the hint, so a list
        // of failures shows only the highest one in this chain.
        if (!results.focused && w.qualityChecks.frontalDetectionMode != 0) {
            i = 2131689632;
        } else if (!results.sharp && w.qualityChecks.sharpDetectionMode != 0) {
            i = 2131689633;
        } else if (!results.noGlare && w.qualityChecks.noGlareDetectionMode != 0) {
            i = 2131689626;
        } else if (!results.exposure && w.qualityChecks.exposureDetectionMode != 0) {
            i = 2131689634;
        } else if (!results.onlyOneFace && w.qualityChecks.onlyOneFaceDetectionMode != 0) {
            i = 2131689628;
        } else if (!results.frontal && w.qualityChecks.frontalDetectionMode != 0) {
            i = 2131689624;
        } else if (!results.hCentered && w.qualityChecks.hCenteredDetectionMode != 0) {
            i = 2131689627;
        } else if (!results.vCentered && w.qualityChecks.vCenteredDetectionMode != 0) {
            i = 2131689635;
        } else if (!results.eyeOpen && w.qualityChecks.eyeOpenDetectionMode != 0) {
            i = 2131689623;
        } else if (!results.gaze && w.qualityChecks.gazeDetectionMode != 0) {
            i = 2131689625;
        } else if (!results.mouthClose && w.qualityChecks.mouthCloseDetectionMode != 0) {
            i = 2131689629;
        } else if (!results.noEyeShadow && w.qualityChecks.noEyeShadowDetectionMode != 0) {
            i = 2131689622;
        } else if (!results.noGlasses && w.qualityChecks.noGlassesDetectionMode != 0) {
            i = 2131689630;
        } else if (!results.noTintedGlasses && w.qualityChecks.noTintedGlassesDetectionMode != 0) {
            i = 2131689631;
        } else if (!results.all) {
            i = 2131689621;
        } else {
            i = 0;
        }
        if (i == 0) {
            this.qualityMessage.setText("");
        } else {
            this.qualityMessage.setText(getString(i));
        }
    }

    /**
     * Shows the quality hint line and hides the loading, idle, hint and error panels.
     */
    private void showInstructions(boolean z) {
        this.qualityMessage.setVisibility(0);
        this.loadingPanel.setVisibility(8);
        this.idlePanel.setVisibility(8);
        this.hintPanel.setVisibility(8);
        this.errorPanel.setVisibility(8);
    }

    @Override
    public void verificationStarted() {
        // The face outline is hidden as verification begins; verificationScreenChanged shows it
        // again when a quadrangle arrives.
        this.faceOverlay.setVisibility(8);
    }

    @Override
    public void verificationSuccess() {
        // A detached or removing fragment has no views or listener to update, so the callback is
        // ignored.
        if (!isDetached()) {
            if (!isRemoving()) {
                HostActivity a = (HostActivity) getActivity();
                if (a == null) {
                    return;
                }
                // Through runAction, the dialog is dismissed, the child back stack popped and the
                // listener told of success.
                a.runAction(() -> {
                    dialog.dismiss();
                    getChildFragmentManager().popBackStack();
                    getListener().onVerified();
                });
            }
        }
    }

    @Override
    public void verificationFailed(IdProof.Error error) {
        if (!isDetached() && !isRemoving()) {
            this.dialog.dismiss();
            // Stops the orientation prompt before any dialog appears.
            releaseState();
            // Popping after the state is saved would raise IllegalStateException, so the pop is
            // skipped in that case.
            if (!isStateSaved()) {
                getChildFragmentManager().popBackStack();
            }
            ErrorFormatter.ErrorDetails c = ErrorFormatter.resolveError(error);
            if (c.retryable) {
                try {
                    // Only coded errors raise failureCount; other retryable errors leave it as is.
                    if (c instanceof ErrorFormatter.CodedErrorDetails) {
                        this.failureCount++;
                    }
                    final FaceCaptureFragment aVar = this;
                    // onEnd restarts capture and hides the confirm overlay, onStart cancels the
                    // flow, and onComplete opens the helpdesk through selector 0.
                    ObjectCallbacks r0 = new ObjectCallbacks() {
                        @Override
                        public final void onEnd() {
                            aVar.startFaceCapture();
                            aVar.hideCapturePanel();
                        }

                        @Override
                        public final void onStart() {
                            aVar.listener.onCancelled();
                        }

                        @Override
                        public final void onComplete() {
                            dispatch(new Object[]{aVar}, 67713807, -67713807, System.identityHashCode(aVar));
                        }
                    };
                    Object[] objArr = new Object[6];
                    objArr[0] = getActivity();
                    objArr[1] = c.message;
                    objArr[2] = getString(2131689756);
                    objArr[3] = getString(2131689538);
                    // On the fourth counted failure and after, a help button label is passed when
                    // the subclass allows help; null otherwise.
                    objArr[4] = this.failureCount >= 4 && isHelpAvailable() ? getString(2131689680) : null;
                    objArr[5] = r0;
                    // The dialog is built by DialogHelper.dispatch from the six-slot array and
                    // shown later on the main thread.
                    ThreadUtils.deferToMain(new DialogShowTask(this, (Dialog) DialogHelper.dispatch(objArr, 1342223390, -1342223390, (int) System.currentTimeMillis())));
                } catch (Exception unused) {
                    getListener().onCancelled();
                }
            } else {
                // Errors that can't be retried offer no restart; both callbacks cancel the flow.
                final FaceCaptureFragment aVar2 = this;
                ThreadUtils.deferToMain(new DialogShowTask(this, DialogHelper.showDialogWithCallback(getContext(), c.message, new ObjectCallbacks() {
                    @Override
                    public final void onEnd() {
                        aVar2.listener.onCancelled();
                    }

                    @Override
                    public final void onStart() {
                        aVar2.listener.onCancelled();
                    }
                })));
            }
        }
    }

    @Override
    public void verificationScreenChanged(CaptureResult captureResult) {
        if (!isDetached() && !isRemoving()) {
            // Each part of the frame result is optional; a missing quadrangle hides the outline.
            CaptureResult.QualityCheckResults d = captureResult.qualityCheckResults;
            if (d != null) {
                showQualityMessage(d);
            }
            CaptureResult.Quadrangle c = captureResult.quadrangle;
            if (c != null) {
                this.faceOverlay.setVisibility(0);
                this.faceOverlay.setCorners(c.topLeft, c.topRight, c.bottomRight, c.bottomLeft);
            } else {
                this.faceOverlay.setVisibility(8);
            }
        }
    }

    @Override
    public void verificationCaptured(byte[] bArr, float f, FaceCapturePrompt faceCapturePrompt) {
        if (!isDetached()) {
            if (!isRemoving()) {
                // A null image rejects the capture at once with confirm(false) and leaves the
                // overlay hidden.
                if (bArr == null) {
                    faceCapturePrompt.confirm(false);
                    this.faceOverlay.setVisibility(8);
                    return;
                }
                // The captured JPEG or PNG bytes are decoded for preview, and both buttons get the
                // prompt so they can answer it later.
                this.capturedImage.setImageBitmap(BitmapFactory.decodeByteArray(bArr, 0, bArr.length));
                this.captureOverlay.findViewById(2131230797).setOnClickListener(new FaceCaptureClickListener(this, faceCapturePrompt));
                this.captureOverlay.findViewById(2131230801).setOnClickListener(new RetakeClickListener(this, faceCapturePrompt));
                // The orientation prompt is stopped while the user reviews the shot.
                releaseState();
                this.captureOverlay.setVisibility(0);
                this.faceOverlay.setVisibility(8);
            }
        }
    }

    /** The proofing screen this fragment runs in. */
    final HostActivity getHostActivity() {
        return (HostActivity) getActivity();
    }

    /**
     * Shows the progress dialog with its text, then answers the prompt with true.
     */
    final void showRetryDialog(FaceCapturePrompt promptCallback) {
        DialogHelper.setDialogText(this.dialog, getString(2131689693));
        this.dialog.show();
        promptCallback.confirm(true);
    }

    /**
     * Hides the review overlay, restarts the orientation prompt and answers the prompt with false.
     */
    final void confirmCapture(FaceCapturePrompt promptCallback) {
        this.captureOverlay.setVisibility(8);
        startFaceCapture();
        promptCallback.confirm(false);
    }

    /**
     * Must run before decodeString, which reads this table on every call.
     */
    static void initKeyTable() {
        keyTable = new int[]{1800939389, -857684107, -589254496, 1853404669, 1954632539, 1954710352, -1356907971,
                1374658859, 434407928, 1380948648, 882413710, 1790490319, -142646098, -861327973, 698565412,
                -1988656588, 647896916, 1452144893};
    }

    /**
     * Selector 2 runs hideMessage.
     */
    private void releaseState() {
        dispatch(new Object[]{this}, -126421963, 126421965, System.identityHashCode(this));
    }

    /**
     * Selector 0 pushes the helpdesk fragment.
     */
    private void openHelpdesk() {
        dispatch(new Object[]{this}, 67713807, -67713807, System.identityHashCode(this));
    }

    /**
     * Selector 1 runs applyArguments and returns the same instance, now holding the source id
     * argument.
     */
    protected static <T extends FaceCaptureFragment> T withArgument(T instance, String sourceId2) {
        return (T) dispatch(new Object[]{instance, sourceId2}, -2064284797, 2064284798, (int) System.currentTimeMillis());
    }

    /**
     * When true, failureCount has reached four and a retry dialog appears, that dialog offers the
     * help button.
     */
    protected abstract boolean isHelpAvailable();

    /**
     * Called each time the capture overlay is hidden, including during onCreateView.
     */
    protected abstract void updateStatus();

    /**
     * Erasure of T lets any Throwable, checked or not, be thrown unchanged. It never returns
     * normally, so callers write throw rethrow(...) only to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
