/*
 * Shows a non-cancelable passcode entry dialog that hosts a keyboard fragment and shows each key
 * press as a masked character in an edit text. ofConfig sets the operation info and keyboard.
 * onViewCreated then binds the views, wires the confirm-to-cancel button and commits the keyboard
 * fragment. Keyboard callbacks update inputCount, the masked text and the retry message. Pausing
 * cancels through the controller given to setFidoController, and the next onResume dismisses the
 * dialog. The two strings used to build the mask are produced at runtime by decryptString, which
 * runs a 16-round block routine over key pairs using reflection-resolved helpers.
 */
package com.welrotec.fido.uaf.ui.internal.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.welrotec.fido.uaf.authenticator.passcode.Keyboard;
import com.welrotec.fido.uaf.authenticator.passcode.KeyboardKey;
import com.welrotec.fido.uaf.authenticator.passcode.KeyboardUsage;
import com.welrotec.fido.uaf.ui.FidoOperationInfo;
import com.welrotec.fido.uaf.ui.FidoPasscodeUiCallback;
import com.welrotec.fido.uaf.ui.R;
import com.welrotec.fido.uaf.ui.internal.util.DialogUtils;
import com.welrotec.fido.uaf.ui.internal.util.StringUtils;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

/**
 * {@code FidoVanillaPasscodeUiDialog} class implements a FIDO passcode UI, built from a config
 * {@link FidoOperationInfo} and a {@link Keyboard} object.
 */
public class FidoVanillaPasscodeUiDialog extends FidoNoScreenshotDialogFragment
        implements Keyboard.Callback {

    // Key material for decryptString.
    private static int[] encodedValues = {};

    private EditText editTextPasscode;
    private TextView textViewExtraInfo;
    private TextView textViewInfo;
    private TextView textViewRetryCount;
    private Keyboard keyboard;
    /**
     * Set by onPause and read by onResume, so any trip to the background ends the dialog.
     */
    private boolean isAuthenticationCancelled = false;
    /**
     * Set by showRetriesRemaining; the next INPUT clears it, while the next DELETE wipes the whole
     * entry instead of one character.
     */
    private boolean isAuthenticationFailed = false;
    private FidoOperationInfo fidoOperationInfo;
    /**
     * Assigned from outside and possibly still null, so every use checks it first.
     */
    private FidoPasscodeUiCallback.Controller fidoPasscodeUiCallbackController;
    private KeyboardUsage keyboardUsage;
    /**
     * Number of characters entered, which is also the length of the masked text; it is reset on
     * usage change, on failure and on a DELETE after failure.
     */
    private int inputCount = 0;

    /**
     * Fields are assigned directly, not through arguments; keyboard must be non-null before
     * onViewCreated, since showKeyboard calls keyboard.fragment().
     */
    public static FidoVanillaPasscodeUiDialog ofConfig(
            FidoOperationInfo fidoOperationInfo, Keyboard keyboard) {
        FidoVanillaPasscodeUiDialog ui = new FidoVanillaPasscodeUiDialog();
        ui.fidoOperationInfo = fidoOperationInfo;
        ui.keyboard = keyboard;
        return ui;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first argument 1 is the value of DialogFragment.STYLE_NO_TITLE.
        setStyle(1, 2131755334);
        // Back and outside taps do not close the dialog; cancelling goes through the layout_cancel
        // confirmation or onPause.
        setCancelable(false);
        // Retaining the instance keeps the directly assigned fields across configuration changes;
        // onDestroyView relies on this.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_keyboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textViewInfo = view.findViewById(R.id.textView_mainInfo);
        textViewExtraInfo = view.findViewById(R.id.textView_extraInfo);
        textViewExtraInfo.setText(getString(R.string.subtitle_authentication));
        textViewRetryCount = view.findViewById(R.id.textView_retryCount);
        editTextPasscode = view.findViewById(R.id.editText_passcode);
        view.findViewById(R.id.layout_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the positive answer forwards cancel to the controller; the dialog does not
                // dismiss itself here.
                DialogUtils.showYesNoDialog(getContext(), R.string.message_cancel,
                        new DialogUtils.OnClickButtonListener() {
                            @Override
                            public void onClickPositiveButton() {
                                if (fidoPasscodeUiCallbackController != null) {
                                    fidoPasscodeUiCallbackController.cancel();
                                }
                            }

                            @Override
                            public void onClickNegativeButton() {
                                // Do nothing
                            }
                        });
            }
        });

        // This overwrites the subtitle set above, and the app id text below overwrites it again
        // whenever fidoOperationInfo is present.
        textViewExtraInfo.setText(getString(R.string.title_authentication_current_passcode));

        if (fidoOperationInfo != null) {
            textViewExtraInfo.setText(StringUtils.getString(requireContext(),
                    R.string.info_appid, fidoOperationInfo.getFriendlyAppId()));
        }

        updateUITextViewInfo();
        showKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAuthenticationCancelled) {
            dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ongoing operation is cancelled before the flag is set, so a pause always aborts
        // rather than suspends.
        if (fidoPasscodeUiCallbackController != null) {
            fidoPasscodeUiCallbackController.cancel();
        }
        isAuthenticationCancelled = true;
    }

    @Override
    public void onDestroyView() {
        // Clearing the dismiss message stops the retained dialog fragment from being dismissed
        // when its view is torn down during a configuration change.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onKeyReceived(KeyboardKey keyboardKey) {
        switch (keyboardKey) {
            case INPUT:
                isAuthenticationFailed = false;
                ++inputCount;
                updateUIEditTextPasscode(inputCount);
                break;
            case DELETE:
                // After a failure, the first DELETE resets both the keyboard and the count, so the
                // stale entry cannot be edited further.
                if (isAuthenticationFailed) {
                    isAuthenticationFailed = false;
                    keyboard.clear();
                    inputCount = 0;
                } else {
                    // The pre-decrement is clamped, so DELETE on an empty field stays at zero: 0
                    // becomes -1, then max gives 0.
                    inputCount = Math.max(0, --inputCount);
                }
                updateUIEditTextPasscode(inputCount);
                break;
            case DONE:
            default:
                break;
        }
    }

    @Override
    public void onAuthenticationFailed(int retries) {
        // clearKeyboard leaves isAuthenticationFailed as set here, so the DELETE-after-failure
        // rule still applies.
        showRetriesRemaining(retries);
        clearKeyboard();
    }

    @Override
    public void onUsageChanged(KeyboardUsage keyboardUsage) {
        this.keyboardUsage = keyboardUsage;
        // A new usage starts a fresh entry, so the count and masked text are reset before the info
        // text is refreshed.
        inputCount = 0;
        updateUIEditTextPasscode(inputCount);
        updateUITextViewInfo();
    }

    public void setFidoController(FidoPasscodeUiCallback.Controller controller) {
        this.fidoPasscodeUiCallbackController = controller;
    }

    private void showKeyboard() {
        // Using replace keeps a single keyboard fragment in frameLayout even if the view is
        // created again.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, keyboard.fragment())
                .commit();
    }

    private void updateUITextViewInfo() {
        // Callbacks can arrive before onViewCreated binds the views, hence the null guard.
        if (textViewInfo == null) {
            return;
        }
        textViewInfo.setText(getString(R.string.title_authentication_current_passcode));
    }

    private void updateUIEditTextPasscode(int count) {
        if (editTextPasscode == null) {
            return;
        }
        String dot = new String(new char[count]);
        // Both strings are decoded at runtime.
        Object[] searchOut = new Object[1];
        // getMaxKeyCode is well below 65536, so the shift yields 0 and the length argument is 1.
        decryptString(new int[]{900551047, -1053222501}, 1 - (KeyEvent.getMaxKeyCode() >> 16), searchOut);
        String search = ((String) searchOut[0]).intern();
        Object[] replacementOut = new Object[1];
        // TextUtils.indexOf on an empty range returns -1, so this length is also 1.
        decryptString(new int[]{1203689099, 735275353}, -TextUtils.indexOf("", '0', 0, 0), replacementOut);
        String replacedString = dot.replace(search, ((String) replacementOut[0]).intern());
        editTextPasscode.setText(replacedString);
    }

    public void clearKeyboard() {
        if (keyboard != null) {
            keyboard.clear();
        }
        inputCount = 0;
        if (editTextPasscode != null) {
            // Unlike updateUIEditTextPasscode, this empties the field directly rather than writing
            // a zero-length mask.
            editTextPasscode.setText(null);
        }
    }

    private void showRetriesRemaining(int retries) {
        // The failure state is recorded before the view check, so it holds even when no retry view
        // is bound.
        isAuthenticationFailed = true;
        if (textViewRetryCount == null) {
            return;
        }
        // Only exactly 1 uses the singular form; 0 and larger counts use the plural.
        if (retries == 1) {
            textViewRetryCount.setText(
                    StringUtils.getString(requireContext(), R.string.retry_remaining_singular_format, retries));
        } else {
            textViewRetryCount.setText(
                    StringUtils.getString(requireContext(), R.string.retry_remaining_plural_format, retries));
        }
    }

    /**
     * Looks up (and caches) a reflected helper method and invokes it statically,
     * rethrowing the underlying cause of any failure.
     */
    private static Object invokeCached(int cacheKey, Class<?>[] parameterTypes, Object... args)
            throws Throwable {
        try {
            // Resolved methods are stored per integer key, so each helper is looked up once and
            // reused.
            Object method = ReflectionCache.cache.get(cacheKey);
            if (method == null) {
                method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionGroup(0L),
                        (char) (TextUtils.getTrimmedLength("") + 54145),
                        11 - TextUtils.getTrimmedLength(""))).getMethod("", parameterTypes);
                ReflectionCache.cache.put(cacheKey, method);
            }
            return ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Reflective invocation wraps the helper's exception; unwrapping the cause lets
            // callers see the helper's own exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    private static int[] transformKeys(int[] source) throws Throwable {
        // The output has the same length as the input, with each element mapped through the cached
        // helper.
        int[] result = new int[source.length];
        for (int i = 0; i < source.length; i++) {
            result[i] = (Integer) invokeCached(-61402054, new Class[]{int.class}, source[i]);
        }
        return result;
    }

    private static void decryptString(int[] keys, int length, Object[] out) {
        try {
            BlowfishBlock k = new BlowfishBlock();
            char[] chars = new char[4];
            // Each key pair yields four chars, so two ints per pair give keys.length * 2 output
            // chars.
            char[] charsOut = new char[keys.length * 2];

            int[] transformed = encodedValues;
            if (transformed != null) {
                transformed = transformKeys(transformed);
            }
            int[] existing = new int[transformed.length];
            int[] source = encodedValues;
            if (source != null) {
                source = transformKeys(source);
            }
            // existing receives a transformed copy that the loop reverses in place.
            System.arraycopy(source, 0, existing, 0, transformed.length);

            k.roundCount = 0;
            while (k.roundCount < keys.length) {
                // A char keeps 16 bits unsigned, so recombining restores the int exactly:
                // 0x12345678 splits into 0x1234 and 0x5678 and rebuilds to 0x12345678.
                chars[0] = (char) (keys[k.roundCount] >> 16);
                chars[1] = (char) keys[k.roundCount];
                chars[2] = (char) (keys[k.roundCount + 1] >> 16);
                chars[3] = (char) keys[k.roundCount + 1];
                k.left = (chars[0] << 16) + chars[1];
                k.right = (chars[2] << 16) + chars[3];

                // Reversing before the rounds applies the subkeys last to first; the reverse at
                // the end restores the order for the next pair.
                BlowfishBlock.reverseArray(existing);
                for (int i2 = 0; i2 < 16; i2++) {
                    // Each of the 16 rounds XORs one subkey into left, passes it through
                    // feistelRound and a reflected helper, then swaps the halves; entries 0
                    // through 17 of existing are read.
                    k.left ^= existing[i2];
                    int f = BlowfishBlock.feistelRound(k.left);
                    int next = (Integer) invokeCached(2048236320,
                            new Class[]{Object.class, int.class, Object.class, Object.class},
                            k, f, k, k);
                    k.left = k.right;
                    k.right = next;
                }

                // Undoes the swap from the last round, then whitens the halves with the two
                // remaining subkeys.
                int temp = k.left;
                k.left = k.right;
                k.right = temp;
                k.right ^= existing[16];
                k.left ^= existing[17];

                chars[0] = (char) (k.left >>> 16);
                chars[1] = (char) k.left;
                chars[2] = (char) (k.right >>> 16);
                chars[3] = (char) k.right;

                BlowfishBlock.reverseArray(existing);

                charsOut[k.roundCount * 2] = chars[0];
                charsOut[k.roundCount * 2 + 1] = chars[1];
                charsOut[k.roundCount * 2 + 2] = chars[2];
                charsOut[k.roundCount * 2 + 3] = chars[3];

                // Advances the block position.
                invokeCached(-1011381575, new Class[]{Object.class, Object.class}, k, k);
            }
            // Only the first length chars are kept, which is one char for both callers here.
            out[0] = new String(charsOut, 0, length);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable escape undeclared; the method never returns,
        // and its return type allows callers to write throw rethrow(e).
        throw (T) thrown;
    }
}
