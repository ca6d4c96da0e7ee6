/*
 * Shows a passcode-entry dialog that hosts a keyboard fragment and mirrors how many keys have been
 * typed as masked text, while the keyboard and a passcode controller do the actual checking.
 * Keyboard.Callback events drive the dialog's state: onKeyReceived changes inputCount,
 * onUsageChanged switches the title and clears the entry, and onAuthenticationFailed shows how
 * many retries are left. build must come first, because onCreate reads the keyboard's usage.
 * setController must come before the cancel button is confirmed. Pausing cancels the controller
 * and marks the dialog cancelled, so the next onResume dismisses it. Every method also steps a set
 * of static counters kept in the range 0 to 127.
 */
package com.welrotec.fido.uaf.ui.internal.passcode;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.welrotec.fido.uaf.authenticator.passcode.Keyboard;
import com.welrotec.fido.uaf.authenticator.passcode.KeyboardKey;
import com.welrotec.fido.uaf.authenticator.passcode.KeyboardUsage;
import com.welrotec.fido.uaf.authenticator.passcode.PasscodeAuthenticator;
import com.welrotec.fido.uaf.ui.R;
import com.welrotec.fido.uaf.ui.internal.fragment.FidoNoScreenshotDialogFragment;
import com.welrotec.fido.uaf.ui.internal.util.DialogUtils;
import com.welrotec.fido.uaf.ui.internal.util.StringUtils;

import java.lang.reflect.Method;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

/**
 * Retained, non-cancelable dialog fragment that receives keyboard callbacks. Screenshot handling
 * comes from FidoNoScreenshotDialogFragment.
 */
public class FidoPasscodeEnrollmentDialog extends FidoNoScreenshotDialogFragment implements Keyboard.Callback {

    /**
     * Number of keys entered so far. Only this count is kept here, not the keys themselves. It
     * sets the length of the masked text, and DELETE never takes it below zero.
     */
    private int inputCount = 0;

    /**
     * Set in onPause after the controller is cancelled and read in onResume, so a dialog that was
     * paused is dismissed when it returns instead of taking more input.
     */
    private boolean isInputPasscodeCancelled = false;
    /**
     * Set by showRetriesRemaining after a failed check. The next INPUT clears it, and the next
     * DELETE clears it and wipes the whole entry instead of removing one key.
     */
    private boolean isAuthenticationFailed = false;

    private TextView textViewInfo;
    private TextView textViewExtraInfo;
    private TextView textViewRetryCount;

    private EditText editTextPasscode;
    private Keyboard keyboard;
    /**
     * Current stage of the keyboard (for example ENROLL_NEW). It selects the title in
     * updateUITextViewInfo and is refreshed from the keyboard or from onUsageChanged.
     */
    private KeyboardUsage keyboardUsage;
    /**
     * Receives cancel() from the confirmed cancel button and from onPause. Only onPause checks it
     * for null.
     */
    private PasscodeAuthenticator.Controller passcodeAuthenticatorController;
    /**
     * Static counters shared by every instance of this dialog. Each method adds a constant and
     * stores the result modulo 128, so they always stay between 0 and 127.
     */
    private static int rotationCounter;
    /**
     * Lookup table and key used by decodeString. The table entries are first passed through a
     * method loaded by reflection, so their stored values are never used directly.
     */
    private static char[] encodedChars = {'\uac5c', '\uac36'};
    private static int encodingKey = -1232098212;
    private static int rotationCounterAlt = 1;
    private static int stateIndex = 1;
    private static int stateCounter;
    private static boolean useIndexedDecode = true;
    private static boolean useSortedDecode = true;


    /**
     * Factory that creates the dialog and attaches the keyboard. The keyboard lives only in a
     * field, not in an arguments Bundle. onCreate marks the instance retained, so the field
     * survives configuration changes.
     */
    public static FidoPasscodeEnrollmentDialog build(Keyboard keyboard) {
        int zero = 2 % 2;
        FidoPasscodeEnrollmentDialog dialog = new FidoPasscodeEnrollmentDialog();
        dialog.keyboard = keyboard;
        // Steps the shared counters. The result does not affect the returned dialog.
        int counter = stateCounter + 13;
        stateIndex = counter % 128;
        int parity = counter % 2;
        return dialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        int zero = 2 % 2;
        int counter = stateCounter + 71;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            super.onCreate(bundle);
            setStyle(STYLE_NORMAL, 2131755334);
        } else {
            super.onCreate(bundle);
            setStyle(STYLE_NO_TITLE, 2131755334);
        }
        // With cancelable off, neither back nor an outside touch closes the dialog. The confirmed
        // cancel button and the pause/resume path are what dismiss it.
        this.setCancelable(false);
        // Keeps this instance, including keyboard, controller and inputCount, across activity
        // recreation. onDestroyView depends on this flag.
        this.setRetainInstance(true);
        // Throws NullPointerException if build was not used, because keyboard would still be null
        // here.
        this.keyboardUsage = this.keyboard.getKeyboardUsage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        int zero = 2 % 2;
        int counter = stateIndex + 11;
        stateCounter = counter % 128;
        int parity = counter % 2;
        // attachToRoot is false because the fragment framework adds the returned view to the
        // dialog itself.
        View view = inflater.inflate(R.layout.fragment_keyboard, container, false);
        int exitCounter = stateCounter + 73;
        stateIndex = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            Object nothing = null;
            nothing.hashCode();
            throw null;
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        int zero = 2 % 2;
        super.onViewCreated(view, bundle);
        // The view lookups below fill the fields that the update helpers null-check. Callbacks
        // arriving before this point change state but leave the screen untouched.
        this.textViewInfo = view.findViewById(R.id.textView_mainInfo);
        this.textViewExtraInfo = view.findViewById(R.id.textView_extraInfo);
        // This subtitle is replaced with empty text further down in the same method, so it is
        // never shown once the method returns.
        this.textViewExtraInfo.setText(this.getString(R.string.subtitle_authentication));
        this.textViewRetryCount = view.findViewById(R.id.textView_retryCount);
        this.editTextPasscode = view.findViewById(R.id.editText_passcode);
        // The cancel button does not close anything directly. It asks for confirmation through a
        // yes/no dialog, and only the positive answer cancels and dismisses.
        view.findViewById(R.id.layout_cancel).setOnClickListener(new View.OnClickListener() {
            private static int lastClickState;
            private static int clickToggle = 1;

            @Override
            public void onClick(View clickedView) {
                int zero = 2 % 2;
                Context context = FidoPasscodeEnrollmentDialog.this.getContext();
                int messageId = R.string.message_cancel;
                DialogUtils.OnClickButtonListener listener = new DialogUtils.OnClickButtonListener() {
                    private static int buttonState = 1;
                    private static int lastButtonState;

                    @Override
                    public void onClickPositiveButton() {
                        int zero = 2 % 2;
                        int counter = buttonState + 85;
                        lastButtonState = counter % 128;
                        if (counter % 2 != 0) {
                            FidoPasscodeEnrollmentDialog.this.passcodeAuthenticatorController.cancel();
                            Object nothing = null;
                            nothing.hashCode();
                            throw null;
                        }
                        // Cancels the controller before dismissing, so the authenticator stops
                        // waiting for a passcode before the dialog goes away. This requires
                        // setController to have been called.
                        FidoPasscodeEnrollmentDialog.this.passcodeAuthenticatorController.cancel();
                        FidoPasscodeEnrollmentDialog.this.dismiss();
                        int exitCounter = lastButtonState + 121;
                        buttonState = exitCounter % 128;
                        if (exitCounter % 2 == 0) {
                            Object nothing = null;
                            nothing.hashCode();
                            throw null;
                        }
                    }

                    // A negative answer leaves the dialog open and the entry as it was. Only the
                    // shared counter is stepped.
                    @Override
                    public void onClickNegativeButton() {
                        int zero = 2 % 2;
                        int counter = lastButtonState + 117;
                        buttonState = counter % 128;
                        int parity = counter % 2;
                    }
                };
                int counter = lastClickState + 43;
                clickToggle = counter % 128;
                int parity = counter % 2;
                // showYesNoDialog returns at once. The listener above runs later, when the user
                // picks an answer.
                DialogUtils.showYesNoDialog(context, messageId, listener);
                if (parity == 0) {
                    throw null;
                }
                int exitCounter = clickToggle + 35;
                lastClickState = exitCounter % 128;
                int exitParity = exitCounter % 2;
            }
        });
        this.textViewExtraInfo.setText("");
        // Reads the usage again because it may have changed while no view existed, for instance on
        // a retained instance whose view is being rebuilt.
        this.keyboardUsage = this.keyboard.getKeyboardUsage();
        // The title must be set before the keyboard appears, so the first stage is labelled as
        // soon as the view is built.
        this.updateUITextViewInfo();
        this.showKeyboard();
        int counter = stateCounter + 119;
        stateIndex = counter % 128;
        int parity = counter % 2;
    }

    @Override
    public void onResume() {
        int zero = 2 % 2;
        int counter = stateCounter + 121;
        stateIndex = counter % 128;
        int parity = counter % 2;
        super.onResume();
        // onPause sets this flag, so any pause followed by a resume ends the dialog rather than
        // carrying on with a half-entered passcode.
        if (this.isInputPasscodeCancelled) {
            this.dismiss();
        }
        int exitCounter = stateIndex + 41;
        stateCounter = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onPause() {
        int zero = 2 % 2;
        int counter = stateIndex + 119;
        stateCounter = counter % 128;
        if (counter % 2 != 0) {
            super.onPause();
            throw null;
        }
        super.onPause();
        // Copied to a local and null-checked, because the dialog can be paused before
        // setController has run.
        PasscodeAuthenticator.Controller controller = this.passcodeAuthenticatorController;
        if (controller != null) {
            controller.cancel();
        }
        // Set even when there is no controller to cancel, so onResume still dismisses the dialog.
        this.isInputPasscodeCancelled = true;
        int exitCounter = stateIndex + 19;
        stateCounter = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        int zero = 2 % 2;
        int counter = stateIndex + 113;
        stateCounter = counter % 128;
        if (counter % 2 != 0) {
            this.getDialog();
            throw null;
        }
        Dialog dialog = this.getDialog();
        // For a retained fragment, clearing the dismiss message stops the dialog from sending its
        // dismissal back to this fragment when only the view is being torn down. Without it, a
        // rotation would dismiss the retained dialog.
        if (dialog != null && this.getRetainInstance()) {
            int retainCounter = stateCounter + 7;
            stateIndex = retainCounter % 128;
            int parity = retainCounter % 2;
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    // Decodes an obfuscated string through helper methods loaded by reflection.
    private static void decodeString(byte[] bytes, int[] ints, char[] chars, int offset, Object[] out) {
        try {
            int zero = 2 % 2;
            // Cursor2 holds the read position (index) and output length for the decode loops. The
            // reflected "y" method receives it twice and moves it forward.
            Cursor2 of = new Cursor2();
            // Works on a copy when the table is present: each char is passed through the reflected
            // static "r"(int) method, and the results form the table used for lookups below.
            // encodedChars itself is left unchanged.
            char[] table = encodedChars;
            if (table != null) {
                int tableCounter = rotationCounterAlt + 79;
                rotationCounter = tableCounter % 128;
                int length;
                char[] temp;
                if (tableCounter % 2 != 0) {
                    length = table.length;
                    temp = new char[length];
                } else {
                    length = table.length;
                    temp = new char[length];
                }
                for (int i = 0; i < length; i++) {
                    char encoded = table[i];
                    char decoded;
                    try {
                        Object[] args = {(int) encoded};
                        // Reflected methods are cached in ReflectionCache.cache under fixed int
                        // keys. After the first lookup, later calls skip loadClass and getMethod.
                        Object method = ReflectionCache.cache.get(-61640382);
                        if (method == null) {
                            int first = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                            long packedAgain = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) ReflectionCache.loadClass(first,
                                    (char) ((packed < 0L ? -1 : packed == 0L ? 0 : 1) + 54146),
                                    (packedAgain < 0L ? -1 : packedAgain == 0L ? 0 : 1) + 12))
                                    .getMethod("r", int.class);
                            ReflectionCache.cache.put(-61640382, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception, and the outer catch passes it on unchanged through rethrow.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    temp[i] = decoded;
                }
                table = temp;
            }

            // The key subtracted from every output char is computed once per call by passing
            // encodingKey to the reflected static "s"(int) method.
            final int codeSet = encodingKey;
            Throwable error;
            decode:
            {
                int keyValue;
                try {
                    Object[] args = {codeSet};
                    Object method = ReflectionCache.cache.get(-61610591);
                    if (method == null) {
                        int metaState = KeyEvent.normalizeMetaState(0);
                        char classKey = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145);
                        float complex = TypedValue.complexToFloat(0);
                        method = ((Class) ReflectionCache.loadClass(metaState, classKey,
                                (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 11))
                                .getMethod("s", int.class);
                        ReflectionCache.cache.put(-61610591, method);
                    }
                    // Any failure while getting the key or moving the cursor breaks out of the
                    // labelled block to the shared error handling, which prefers the wrapped
                    // cause.
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    error = failure;
                    break decode;
                }
                // Exactly one source array is read, chosen by flags. While useSortedDecode is
                // true, only bytes is used and the chars and ints arguments are never touched, so
                // callers here can pass null for them.
                if (useSortedDecode) {
                    of.length = bytes.length;
                    char[] resultOfB = new char[of.length];
                    of.index = 0;
                    int sortedCounter = rotationCounter + 85;
                    rotationCounterAlt = sortedCounter % 128;
                    int sortedParity = sortedCounter % 2;
                    while (of.index < of.length) {
                        // Reads the codes back to front: output position i takes code
                        // bytes[length-1-i], adds offset, looks that up in the decoded table and
                        // subtracts the key. The sum must land inside the table, which has as many
                        // entries as encodedChars.
                        resultOfB[of.index] = (char) (table[bytes[of.length - 1 - of.index] + offset] - keyValue);
                        try {
                            // This loop never changes of.index itself. It relies on the reflected
                            // "y" call to move the cursor, and would never end if that call did
                            // not advance it.
                            Object[] args = {of, of};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0),
                                        (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8)), 11 - Color.red(0)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            error = failure;
                            break decode;
                        }
                    }
                    // Results are returned through out[0], not a return value. The caller reads
                    // and casts element 0.
                    out[0] = new String(resultOfB);
                    return;
                }
                // Same reversed lookup as the bytes path, but it reads chars and subtracts offset
                // instead of adding it.
                if (useIndexedDecode) {
                    int indexedCounter = rotationCounter + 45;
                    rotationCounterAlt = indexedCounter % 128;
                    int indexedParity = indexedCounter % 2;
                    of.length = chars.length;
                    char[] resultOfB = new char[of.length];
                    of.index = 0;
                    while (of.index < of.length) {
                        int loopCounter = rotationCounter + 15;
                        rotationCounterAlt = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        resultOfB[of.index] = (char) (table[chars[of.length - 1 - of.index] - offset] - keyValue);
                        try {
                            Object[] args = {of, of};
                            Object method = ReflectionCache.cache.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                                        (char) (android.os.Process.getGidForName("") + 54146),
                                        11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.cache.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            error = failure;
                            break decode;
                        }
                    }
                    out[0] = new String(resultOfB);
                    return;
                }

                // Used when neither flag is set: reads ints in reverse, subtracts offset, and
                // advances the index directly rather than through the reflected method.
                of.length = ints.length;
                char[] resultOfB = new char[of.length];
                of.index = 0;
                while (of.index < of.length) {
                    resultOfB[of.index] = (char) (table[ints[of.length - 1 - of.index] - offset] - keyValue);
                    of.index++;
                }

                out[0] = new String(resultOfB);
                return;
            }
            // Reached only through break decode. The cause is thrown when present, otherwise the
            // failure itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Lets checked Throwables from the reflected calls leave this method without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onKeyReceived(KeyboardKey key) {
        int zero = 2 % 2;
        int counter = stateIndex + 53;
        stateCounter = counter % 128;
        if (counter % 2 != 0) {
            int unused = 5 / 2;
        }

        switch (key) {
            // A digit press: any earlier failure is forgotten and the count grows by one. For
            // example, after three keys inputCount is 3 and three mask characters are shown.
            case INPUT: {
                this.isAuthenticationFailed = false;
                this.updateUIEditTextPasscode(++this.inputCount);
                int inputCounter = stateIndex + 91;
                stateCounter = inputCounter % 128;
                int inputParity = inputCounter % 2;
                break;
            }
            default: {
                int deleteCounter = stateIndex + 31;
                int deleteState = deleteCounter % 128;
                stateCounter = deleteState;
                if (deleteCounter % 2 != 0) {
                    // Keys other than INPUT and DELETE return here and change neither the count
                    // nor the text.
                    switch (key) {
                        case DELETE:
                            break;
                        default:
                            return;
                    }
                } else {
                    switch (key) {
                        case DELETE:
                            break;
                        default:
                            return;
                    }
                }
                deleteState += 71;
                stateIndex = deleteState % 128;
                if (deleteState % 2 == 0) {
                    Object nothing = null;
                    nothing.hashCode();
                    throw null;
                }
                // After a failed attempt, DELETE wipes the keyboard's buffer and resets the count
                // to 0, so the user starts the passcode over instead of editing the rejected one.
                if (this.isAuthenticationFailed) {
                    this.isAuthenticationFailed = false;
                    this.keyboard.clear();
                    this.inputCount = 0;
                    int clearCounter = stateCounter + 97;
                    stateIndex = clearCounter % 128;
                    int clearParity = clearCounter % 2;
                } else {
                    // Otherwise one key is removed and the count never goes below zero. With
                    // inputCount at 0, pre-decrement gives -1 and Math.max brings it back to 0.
                    this.inputCount = Math.max(0, --this.inputCount);
                }
                this.updateUIEditTextPasscode(this.inputCount);
                return;
            }
        }
    }

    /**
     * Called when a check fails. The real work is in showRetriesRemaining, which also sets the
     * failed flag that DELETE reads.
     */
    @Override
    public void onAuthenticationFailed(int retriesRemaining) {
        int zero = 2 % 2;
        int counter = stateIndex + 29;
        stateCounter = counter % 128;
        int parity = counter % 2;
        this.showRetriesRemaining(retriesRemaining);
        if (parity != 0) {
            throw null;
        }
        int exitCounter = stateCounter + 53;
        stateIndex = exitCounter % 128;
        int exitParity = exitCounter % 2;
    }

    @Override
    public void onUsageChanged(KeyboardUsage keyboardUsage) {
        int zero = 2 % 2;
        int counter = stateCounter + 57;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            this.keyboardUsage = keyboardUsage;
            KeyboardUsage usage = KeyboardUsage.ENROLL_NEW;
            throw null;
        }
        this.keyboardUsage = keyboardUsage;
        // Moving to ENROLL_NEW through this callback shows the pin-mismatch message. Any other new
        // usage just resets the entry and title without a message.
        if (keyboardUsage == KeyboardUsage.ENROLL_NEW) {
            DialogUtils.showYesDialog(this.getContext(), R.string.message_pin_mismatch);
            int mismatchCounter = stateCounter + 11;
            stateIndex = mismatchCounter % 128;
            int mismatchParity = mismatchCounter % 2;
        }
        // Each stage starts from an empty entry, so the count and masked text are reset before the
        // title is updated.
        this.inputCount = 0;
        this.updateUIEditTextPasscode(0);
        this.updateUITextViewInfo();
        int exitCounter = stateIndex + 97;
        stateCounter = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Stores the controller used by the cancel button and onPause. Call it before the user can
     * confirm cancel, since that path does not check for null.
     */
    public void setController(PasscodeAuthenticator.Controller passcodeAuthenticatorController) {
        int zero = 2 % 2;
        int base = stateIndex;
        int counter = base + 77;
        stateCounter = counter % 128;
        int parity = counter % 2;
        this.passcodeAuthenticatorController = passcodeAuthenticatorController;
        if (parity != 0) {
            throw null;
        }

        base += 9;
        stateCounter = base % 128;
        int exitParity = base % 2;
    }

    private void showKeyboard() {
        int zero = 2 % 2;
        int counter = stateCounter + 113;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            // Puts the keyboard's own fragment into R.id.frameLayout as a child of this dialog.
            // commit() is asynchronous, so the keyboard shows after this method returns.
            this.getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, this.keyboard.fragment()).commit();
            throw null;
        }
        this.getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, this.keyboard.fragment()).commit();
        int exitCounter = stateIndex + 65;
        stateCounter = exitCounter % 128;
        if (exitCounter % 2 != 0) {
            int unused = 77 / 0;
        }
    }

    /**
     * Sets the title for the current usage. It does nothing while the view or the usage is still
     * unset, so callers may call it at any time.
     */
    private void updateUITextViewInfo() {
        int zero = 2 % 2;
        if (this.textViewInfo != null) {
            int counter = stateIndex + 51;
            stateCounter = counter % 128;
            if (counter % 2 != 0) {
                KeyboardUsage usage = this.keyboardUsage;
                int unused = 46 / 0;
                if (usage == null) {
                    return;
                }
            } else if (this.keyboardUsage == null) {
                return;
            }
            KeyboardUsage usage = this.keyboardUsage;
            int usageCounter = stateCounter + 13;
            stateIndex = usageCounter % 128;
            int usageParity = usageCounter % 2;
            // ENROLL_NEW gets the new-passcode title. The other usages are checked in the nested
            // switches below, and a usage with no matching case leaves the current title as it is.
            switch (usage) {
                case ENROLL_NEW:
                    this.textViewInfo.setText(this.getString(R.string.title_registration_new_passcode));
                    break;
                default: {
                    int otherCounter = stateCounter + 21;
                    stateIndex = otherCounter % 128;
                    if (otherCounter % 2 == 0) {
                        switch (usage) {
                            case UNENROLL:
                                this.textViewInfo.setText(this.getString(R.string.title_registration_verify_new_passcode));
                                return;
                            default:
                                break;
                        }
                    } else {
                        switch (usage) {
                            case ENROLL_CONFIRM:
                                this.textViewInfo.setText(this.getString(R.string.title_registration_verify_new_passcode));
                                return;
                            default:
                                break;
                        }
                    }
                    // UNENROLL gets the current-passcode title when the parity-selected switch
                    // above has not already handled it.
                    switch (usage) {
                        case UNENROLL:
                            this.textViewInfo.setText(this.getString(R.string.title_authentication_current_passcode));
                            return;
                        default:
                            break;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds the masked text from the count alone. The real key values are never seen here.
     */
    private void updateUIEditTextPasscode(int count) {
        int zero = 2 % 2;
        int counter = stateCounter + 85;
        stateIndex = counter % 128;
        int parity = counter % 2;
        if (this.editTextPasscode != null) {
            String blank = new String(new char[count]);
            byte[] targetCode = {-127};
            int targetOffset = ImageFormat.getBitsPerPixel(0) + 128;
            Object[] targetOut = new Object[1];
            // Decodes the character to look for and, below, the one to put in its place. Both
            // decodes run on every key event.
            decodeString(targetCode, null, null, targetOffset, targetOut);
            String target = ((String) targetOut[0]).intern();
            byte[] replacementCode = {-126};
            int replacementOffset = 127 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] replacementOut = new Object[1];
            decodeString(replacementCode, null, null, replacementOffset, replacementOut);
            // Replaces each match of the first decoded string in the blank string with the second,
            // so the text's length follows inputCount.
            String masked = blank.replace(target, ((String) replacementOut[0]).intern());
            this.editTextPasscode.setText(masked);
            int exitCounter = stateIndex + 105;
            stateCounter = exitCounter % 128;
            int exitParity = exitCounter % 2;
        }
    }

    /**
     * Sets the failed flag first, so the next DELETE wipes the entry even if the retry view is not
     * yet inflated.
     */
    private void showRetriesRemaining(int retries) {
        int zero = 2 % 2;
        this.isAuthenticationFailed = true;
        TextView retryCountView = this.textViewRetryCount;
        if (retryCountView != null) {
            // Exactly one retry uses the singular format. Every other value, including 0, uses the
            // plural format.
            if (retries == 1) {
                int singularCounter = stateIndex + 67;
                stateCounter = singularCounter % 128;
                int singularParity = singularCounter % 2;
                retryCountView.setText(StringUtils.getString(this.requireContext(),
                        R.string.retry_remaining_singular_format, Integer.valueOf(retries)));
                return;
            }
            retryCountView.setText(StringUtils.getString(this.requireContext(),
                    R.string.retry_remaining_plural_format, Integer.valueOf(retries)));
            int pluralCounter = stateCounter + 9;
            stateIndex = pluralCounter % 128;
            int pluralParity = pluralCounter % 2;
        }
        int exitCounter = stateCounter + 107;
        stateIndex = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            int unused = 14 / 0;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable is thrown as it is, checked or
        // not. The RuntimeException return type is never produced and only lets callers write
        // throw rethrow(x).
        throw (T) thrown;
    }
}
