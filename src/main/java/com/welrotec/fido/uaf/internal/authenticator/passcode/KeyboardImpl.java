/*
 * Drives a numeric passcode keypad for authenticator operations. The constructor fills a
 * StyledText keypad model with the digit characters and the static length and scramble settings.
 * authenticate, enroll and unenroll each record a KeyboardUsage and host a fresh ResizableDialog
 * inside one PasscodeParentFragment. Key presses arrive through pressedInput, pressedDelete and
 * pressedOK, which edit a StringBuilder of digits and report each key to the optional Callback.
 * pressedOK then acts on the usage: enrollment needs two entries that match before the
 * OnFinishCallback runs. Length limits and scramble mode are static, so they are shared by every
 * instance and reach the keypad model only when a keyboard is constructed.
 */
package com.welrotec.fido.uaf.internal.authenticator.passcode;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.welrotec.fido.uaf.authenticator.passcode.Keyboard;
import com.welrotec.fido.uaf.authenticator.passcode.KeyboardKey;
import com.welrotec.fido.uaf.authenticator.passcode.KeyboardUsage;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import util.codec.BaseFragment;
import util.codec.Counter;
import util.codec.DisplayMode;
import util.codec.GlyphSupport;
import util.codec.ReflectionCache;
import util.codec.ResizableDialog;
import util.codec.StyledText;

// Keyboard implementation; the keypad dialog fragment is hosted
// inside a PasscodeParentFragment
public class KeyboardImpl extends Keyboard {

    /**
     * Recreated by every loadNewKeyboardFragment call and null until the first one, which is why
     * clear() checks it before releasing its content.
     */
    private ResizableDialog keypadDialogFragment;

    /**
     * Created once in the constructor and kept for the object's life; each new keypad dialog is
     * set as its child, and fragment() hands this container to the host.
     */
    private PasscodeParentFragment passcodeParentFragment;

    /**
     * Optional listener; every use is guarded by a null check, so key, usage and failure events
     * are dropped until setCallback supplies one.
     */
    private Callback keyboardCallback;

    // Defaults
    private static final int MAX_PASSCODE_DEFAULT = 8;
    private static final int MIN_PASSCODE_DEFAULT = 6;
    /**
     * Upper bound accepted by setMaximumPasscodeLength; larger values are ignored without error.
     */
    private static final int MAX_PASSCODE_LIMIT = 16;
    /**
     * Lower bound accepted by setMinimumPasscodeLength; smaller values are ignored without error.
     */
    private static final int MIN_PASSCODE_LIMIT = 4;
    /**
     * Opaque ARGB gray (alpha 0xFF, each colour channel 0x64 = 100), used as the keypad accent
     * colour and passed to two dispatch calls.
     */
    private static final int DARK_GRAY = 0xFF646464;

    /**
     * Static, so the limits are shared by all KeyboardImpl instances; they are copied into the
     * keypad model only when setupKeypadModel runs in a constructor.
     */
    private static int mMaximumLength = MAX_PASSCODE_DEFAULT;
    private static int mMinimumLength = MIN_PASSCODE_DEFAULT;
    /**
     * Read only by setupKeypadModel, so a change through setScrambleMode affects keyboards built
     * afterwards, not existing ones.
     */
    private static boolean mScrambleMode = true;

    // StringBuilder used to hold input passcode
    private StringBuilder passcodeStringBuilder;
    // Used to set enroll new & confirmation passcode
    private byte[] defaultPasscode;
    /**
     * Second entry during enrollment; compared with defaultPasscode and then wiped together with
     * it, whether they matched or not.
     */
    private byte[] confirmPasscode;
    // Used to determine keyboard usage
    // Could be authenticate, enroll, unenroll
    private KeyboardUsage keyboardUsage;

    // Set the order on keypad, passed onto keypad
    private List<Character> CharacterList;
    /**
     * Stored by setLength and returned by length(); nothing here ties it to the number of digits
     * typed, which is passcodeStringBuilder.length().
     */
    private int passcodeLength;

    // Notified when enrollment confirmation, authentication or unenrollment finishes.
    public interface OnFinishCallback {
        void onFinish();
    }

    /**
     * One-shot for enrollment: pressedOK nulls it after a matching confirmation and reset() nulls
     * it too, so it must be set again before each enrollment.
     */
    private OnFinishCallback keyboardImplOnFinishCallback;

    /**
     * Order matters: setupKeypadModel creates passcodeStringBuilder and CharacterList, which
     * clear(), deletePasscode and setPasscode use without null checks.
     */
    public KeyboardImpl() {
        // Setup the keypad model
        setupKeypadModel();

        // Get new parent fragment, this should serve as the flexible
        // container for you keyboard fragment to be hooked inside of
        passcodeParentFragment = PasscodeParentFragment.newInstance();
    }

    /**
     * Puts the keyboard in FIDO_OPERATION usage before building the dialog, so pressedOK later
     * treats a single entry as complete.
     */
    public void authenticate() {
        int padding = 2 % 2;
        int next = stateCounter + 109;
        stateSeed = next % 128;
        if (next % 2 != 0) {
            keyboardUsage = KeyboardUsage.FIDO_OPERATION;
            loadNewKeyboardFragment();
            throw null;
        }
        keyboardUsage = KeyboardUsage.FIDO_OPERATION;

        loadNewKeyboardFragment();
        int following = stateCounter + 41;
        stateSeed = following % 128;
        if (following % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Passes the failed attempt count to the listener unchanged; without a listener the count is
     * dropped. The entered digits are not cleared here.
     */
    public void authenticationFailed(int failedAttemptsCount) {
        int padding = 2 % 2;
        int seed = stateSeed;
        int next = seed + 45;
        stateCounter = next % 128;
        int parity = next % 2;
        if (keyboardCallback != null) {
            seed += 55;
            stateCounter = seed % 128;
            int callbackParity = seed % 2;
            keyboardCallback.onAuthenticationFailed(failedAttemptsCount);
        }
        int following = stateCounter + 47;
        stateSeed = following % 128;
        int followingParity = following % 2;
    }

    /**
     * Releases the current dialog's content if a dialog has been loaded, then empties the entered
     * digits by setting the builder length to zero; the stored enrollment arrays are left alone.
     */
    @Override
    public void clear() {
        int padding = 2 % 2;
        int counter = stateCounter;
        int next = counter + 59;
        stateSeed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        if (keypadDialogFragment != null) {
            counter += 85;
            stateSeed = counter % 128;
            int parity = counter % 2;
            keypadDialogFragment.releaseContent();
            int following = stateCounter + 19;
            stateSeed = following % 128;
            if (following % 2 != 0) {
                int remainder = 5 % 2;
            }
        }
        passcodeStringBuilder.setLength(0);
    }

    /**
     * Removes only the last typed character; on an empty builder nothing happens, so repeated
     * Delete presses never go below zero.
     */
    void deletePasscode() {
        int padding = 2 % 2;
        int next = stateCounter + 35;
        stateSeed = next % 128;
        int stringLength = this.passcodeStringBuilder.length();
        if (next % 2 != 0) {
            int trap = 99 / 0;
        }
        if (stringLength > 0) {
            // delete stringBuilder starting last character at index
            this.passcodeStringBuilder.deleteCharAt(stringLength - 1);
        }
        int following = stateSeed + 73;
        stateCounter = following % 128;
        if (following % 2 == 0) {
            int trap = 52 / 0;
        }
    }

    /**
     * Sets the StyledText instance's minimum length to 0 and passes it with true to a dispatch
     * call; it neither changes keyboardUsage nor reloads the dialog.
     */
    public void enableAuthenticateMode(){
        int padding = 2 % 2;
        int next = stateSeed + 103;
        stateCounter = next % 128;
        int parity = next % 2;
        StyledText enrollStyledText = StyledText.getInstance();
        enrollStyledText.setMinimumLength(0);
        StyledText.dispatch(new Object[]{enrollStyledText, Boolean.valueOf(true)}, 1539042657, -1539042647,
                System.identityHashCode(enrollStyledText));
        int following = stateSeed + 47;
        stateCounter = following % 128;
        int followingParity = following % 2;
    }

    /**
     * Starts the two-step enrollment: ENROLL_NEW usage makes the first OK store the entry and
     * switch to ENROLL_CONFIRM.
     */
    public void enroll() {
        int padding = 2 % 2;
        int next = stateCounter + 17;
        stateSeed = next % 128;
        int parity = next % 2;
        keyboardUsage = KeyboardUsage.ENROLL_NEW;

        loadNewKeyboardFragment();
        int following = stateCounter + 55;
        stateSeed = following % 128;
        int followingParity = following % 2;
    }

    /**
     * Returns the same parent container on every call; only the dialog inside it changes when a
     * new keyboard fragment is loaded.
     */
    @Override
    public BaseFragment fragment() {
        int padding = 2 % 2;
        int counter = stateCounter;
        int next = counter + 15;
        stateSeed = next % 128;
        int parity = next % 2;
        PasscodeParentFragment parentFragment = this.passcodeParentFragment;
        int following = counter + 121;
        stateSeed = following % 128;
        if (following % 2 != 0) {
            throw null;
        }
        return parentFragment;
    }

    /**
     * Returns the listener set by setCallback, or null when none was set.
     */
    public Callback getKeyboardCallback() {
        int padding = 2 % 2;
        int counter = stateCounter;
        int next = counter + 103;
        stateSeed = next % 128;
        int parity = next % 2;
        Callback callback = this.keyboardCallback;
        int following = counter + 107;
        stateSeed = following % 128;
        if (following % 2 != 0) {
            throw null;
        }
        return callback;
    }

    /**
     * Returns null after a successful enrollment or after reset(), since both drop the callback.
     */
    protected OnFinishCallback getKeyboardImplOnFinishCallback() {
        int padding = 2 % 2;
        int next = stateSeed + 73;
        int counter = stateCounter = next % 128;
        int parity = next % 2;
        OnFinishCallback onFinishCallback = this.keyboardImplOnFinishCallback;
        int following = counter + 9;
        stateSeed = following % 128;
        if (following % 2 != 0) {
            throw null;
        }
        return onFinishCallback;
    }

    /**
     * Null until authenticate, enroll, unenroll or setKeyboardUsage sets it; during enrollment it
     * moves from ENROLL_NEW to ENROLL_CONFIRM, and back again on a mismatch.
     */
    @Override
    public KeyboardUsage getKeyboardUsage() {
        int padding = 2 % 2;
        int next = stateSeed + 3;
        int counter = stateCounter = next % 128;
        int parity = next % 2;
        KeyboardUsage usage = this.keyboardUsage;
        int following = counter + 87;
        stateSeed = following % 128;
        if (following % 2 != 0) {
            int trap = 68 / 0;
        }
        return usage;
    }

    /**
     * Encodes the digits with the platform default charset; every key is an ASCII digit, so an
     * entry such as 123456 gives six bytes. getBytes returns a new array each call, and pressedOK
     * clones it again before storing.
     */
    public byte[] getPasscode() {
        // converts the stringBuilder word into a byte array
        int padding = 2 % 2;
        int next = stateSeed + 51;
        stateCounter = next % 128;
        int parity = next % 2;
        String passcode = passcodeStringBuilder.toString();
        if (parity == 0) {
            passcode.getBytes();
            ((Object) null).hashCode();
            throw null;
        }
        return passcode.getBytes();
    }

    /**
     * Reports the configured passcodeLength, not the count of digits typed so far.
     */
    @Override
    public int length() {
        int padding = 2 % 2;
        int next = stateSeed + 47;
        int counter = stateCounter = next % 128;
        int parity = next % 2;
        int currentLength = this.passcodeLength;
        int following = counter + 83;
        stateSeed = following % 128;
        if (following % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return currentLength;
    }

    /**
     * Builds a new dialog around a CommunicationProtocolImpl bound to this keyboard and marks it
     * non-cancelable. It then installs the dialog as the parent's child and refreshes the parent.
     * The previous dialog reference is replaced, so a later clear() releases only the new one.
     */
    public void loadNewKeyboardFragment() {
        int padding = 2 % 2;
        // Construct new keyboard dialog fragment
        // The fragment that will be placed inside the parentFragment on display
        keypadDialogFragment = ResizableDialog.newInstance(new CommunicationProtocolImpl(this));

        keypadDialogFragment.setCancelable(false);

        passcodeParentFragment.setChildFragment(keypadDialogFragment);
        passcodeParentFragment.refreshChildFragment();

        int next = stateCounter + 3;
        stateSeed = next % 128;
        if (next % 2 != 0) {
            int trap = 26 / 0;
        }
    }

    /**
     * Returns the shared upper limit: 8 until changed by setMaximumPasscodeLength or
     * resetPasscodeLength.
     */
    public static int getMaximumPasscodeLength() {
        int padding = 2 % 2;
        int next = stateSeed + 123;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return mMaximumLength;
    }

    public static int getMinimumPasscodeLength() {
        int padding = 2 % 2;
        int next = stateSeed + 7;
        int counter = stateCounter = next % 128;
        int parity = next % 2;
        int minimumLength = mMinimumLength;
        int following = counter + 89;
        stateSeed = following % 128;
        if (following % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return minimumLength;
    }

    public static boolean isScrambleMode() {
        int padding = 2 % 2;
        int next = stateSeed + 15;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return mScrambleMode;
    }

    /**
     * Same as calling the constructor: each call yields a new keyboard with its own parent
     * fragment and empty input.
     */
    public static KeyboardImpl of() {
        int padding = 2 % 2;
        KeyboardImpl keyboard = new KeyboardImpl();
        int next = stateCounter + 13;
        stateSeed = next % 128;
        int parity = next % 2;
        return keyboard;
    }

    /**
     * On the normal branch this restores the defaults: minimum 8 - 2 = 6 and maximum 8.
     */
    public static void resetPasscodeLength() {
        int padding = 2 % 2;
        int next = stateSeed + 123;
        int counter = next % 128;
        stateCounter = counter;
        if (next % 2 == 0) {
            mMinimumLength = 98;
            mMaximumLength = 103;
        } else {
            mMinimumLength = MAX_PASSCODE_DEFAULT - 2;
            mMaximumLength = MAX_PASSCODE_DEFAULT;
        }
        counter += 107;
        stateSeed = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Accepts a new maximum only if it is at most 16 and not below the current minimum; otherwise
     * the call is ignored silently. Each setter checks against the other's current value, so order
     * matters: to move from 6..8 to 10..12, call this with 12 first, because
     * setMinimumPasscodeLength(10) would fail against a maximum of 8.
     */
    public static void setMaximumPasscodeLength(int maxLength) {
        int padding = 2 % 2;
        if (maxLength <= (MAX_PASSCODE_LIMIT)) {
            int counter = stateCounter;
            int next = counter + 107;
            stateSeed = next % 128;
            int parity = next % 2;
            if (maxLength >= mMinimumLength) {
                counter += 75;
                stateSeed = counter % 128;
                int followingParity = counter % 2;
                mMaximumLength = maxLength;
            }
        }
    }

    /**
     * Accepts a new minimum only if it is at least 4 and not above the current maximum; otherwise
     * it is ignored. To shrink from 6..8 to 4..5, lower the minimum to 4 first, because
     * setMaximumPasscodeLength(5) is rejected while the minimum is still 6.
     */
    public static void setMinimumPasscodeLength(int minLength) {
        int padding = 2 % 2;
        if (minLength >= MIN_PASSCODE_LIMIT) {
            int next = stateCounter + 47;
            int counter = next % 128;
            stateSeed = counter;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (minLength <= mMaximumLength) {
                mMinimumLength = minLength;
                counter += 19;
                stateCounter = counter % 128;
                int parity = counter % 2;
            }
        }
    }

    public static void setScrambleMode(boolean enabled) {
        int padding = 2 % 2;
        int next = stateCounter + 1;
        stateSeed = next % 128;
        int parity = next % 2;
        mScrambleMode = enabled;
        if (parity != 0) {
            int trap = 73 / 0;
        }
    }

    /**
     * Deletes before notifying, so a listener reacting to DELETE already sees the shortened input.
     */
    public void pressedDelete() {
        int padding = 2 % 2;
        int next = stateSeed + 15;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            this.deletePasscode();
            throw null;
        }
        this.deletePasscode();
        if(keyboardCallback != null) {
            int following = stateSeed + 125;
            stateCounter = following % 128;
            int parity = following % 2;
            keyboardCallback.onKeyReceived(KeyboardKey.DELETE);
            if (parity == 0) {
                int trap = 32 / 0;
            }
        }
    }

    /**
     * inputNumber is an index into CharacterList, not the digit itself: index 0 appends '1', index
     * 8 appends '9' and index 9 appends '0', and indexes outside 0..9 make List.get throw. The
     * digit is appended before the INPUT event, so the listener already sees it.
     */
    public void pressedInput(int inputNumber) {
        int padding = 2 % 2;
        int next = stateSeed + 99;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            this.setPasscode(inputNumber);
            throw null;
        }
        this.setPasscode(inputNumber);
        if(keyboardCallback != null) {
            int following = stateCounter + 67;
            stateSeed = following % 128;
            if (following % 2 != 0) {
                keyboardCallback.onKeyReceived(KeyboardKey.INPUT);
                ((Object) null).hashCode();
                throw null;
            }
            keyboardCallback.onKeyReceived(KeyboardKey.INPUT);
        }
        int last = stateCounter + 97;
        stateSeed = last % 128;
        if (last % 2 != 0) {
            int trap = 57 / 0;
        }
    }

    /**
     * Reports DONE before acting on the usage, so the listener hears the press even when
     * enrollment then restarts. A null keyboardUsage, the state before any mode method or
     * setKeyboardUsage has run, makes the enum switch throw a NullPointerException.
     */
    public void pressedOK() {
        int padding = 2 % 2;
        if(keyboardCallback != null) {
            keyboardCallback.onKeyReceived(KeyboardKey.DONE);
        }

        switch (keyboardUsage) {

            case ENROLL_NEW:
                // First enrollment entry: its bytes are kept in defaultPasscode, the builder is
                // emptied and a fresh dialog is loaded for the confirmation, and the listener
                // learns of the switch to ENROLL_CONFIRM.
                this.defaultPasscode = getPasscode().clone();
                keyboardUsage = KeyboardUsage.ENROLL_CONFIRM;
                this.clear();
                loadNewKeyboardFragment();
                if(keyboardCallback != null) {
                    keyboardCallback.onUsageChanged(keyboardUsage);
                }
                break;
            case ENROLL_CONFIRM: {
                this.confirmPasscode = getPasscode().clone();
                // A mismatch, including entries of different lengths, wipes both arrays and
                // restarts at ENROLL_NEW with a new dialog; the finish callback does not run.
                if (!validatePasscode(defaultPasscode, confirmPasscode)) {
                    this.clear();
                    ByteArrayUtils.wipe(defaultPasscode);
                    ByteArrayUtils.wipe(confirmPasscode);
                    this.keyboardUsage = KeyboardUsage.ENROLL_NEW;
                    // create the fragment again
                    loadNewKeyboardFragment();
                    if(keyboardCallback != null) {
                        int next = stateCounter + 67;
                        stateSeed = next % 128;
                        int parity = next % 2;
                        keyboardCallback.onUsageChanged(keyboardUsage);
                    }
                    return;
                }
                int next = stateCounter + 31;
                stateSeed = next % 128;
                if (next % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                // On a match the finish callback runs before clear() and the wipes, so it can
                // still read the entry through getPasscode(). Afterwards the input and both arrays
                // are wiped and the callback is dropped; keyboardUsage stays ENROLL_CONFIRM.
                if(keyboardImplOnFinishCallback != null) {
                    keyboardImplOnFinishCallback.onFinish();
                }
                this.clear();
                ByteArrayUtils.wipe(defaultPasscode);
                ByteArrayUtils.wipe(confirmPasscode);
                this.keyboardImplOnFinishCallback = null;
                break;
            }
            default: {
                // Reaches the finish callback only for UNENROLL or FIDO_OPERATION usage. Here
                // neither the input nor the callback is cleared, so the caller uses reset() to
                // drop them.
                int next = stateSeed + 11;
                int counter = next % 128;
                stateCounter = counter;
                if (next % 2 != 0 && keyboardUsage == KeyboardUsage.UNENROLL) {
                    if(keyboardImplOnFinishCallback != null) {
                        counter += 37;
                        stateSeed = counter % 128;
                        if (counter % 2 != 0) {
                            keyboardImplOnFinishCallback.onFinish();
                            int trap = 26 / 0;
                            return;
                        }
                        keyboardImplOnFinishCallback.onFinish();
                    }
                    return;
                }
                counter += 85;
                stateSeed = counter % 128;
                if (counter % 2 != 0 || keyboardUsage != KeyboardUsage.FIDO_OPERATION) {
                    return;
                }
                if(keyboardImplOnFinishCallback != null) {
                    keyboardImplOnFinishCallback.onFinish();
                }
                break;
            }
        }
    }

    /**
     * Empties the input and releases the dialog content through clear(), then drops the finish
     * callback; keyboardUsage, the listener and any stored enrollment bytes are kept.
     */
    public void reset() {
        int padding = 2 % 2;
        int next = stateSeed + 85;
        stateCounter = next % 128;
        int parity = next % 2;
        this.clear();
        keyboardImplOnFinishCallback = null;
        int following = stateSeed + 19;
        stateCounter = following % 128;
        int followingParity = following % 2;
    }

    /**
     * Replaces any previous listener; passing null turns off all key, usage and failure
     * notifications.
     */
    @Override
    public void setCallback(Callback callback) {
        int padding = 2 % 2;
        int next = stateSeed + 109;
        stateCounter = next % 128;
        int parity = next % 2;
        keyboardCallback = callback;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Package-private way to change the usage without loading a new dialog, unlike authenticate,
     * enroll and unenroll.
     */
    void setKeyboardUsage(KeyboardUsage keyboardUsage) {
        int padding = 2 % 2;
        int next = stateSeed + 83;
        int counter = next % 128;
        stateCounter = counter;
        int parity = next % 2;
        this.keyboardUsage = keyboardUsage;
        if (parity == 0) {
            throw null;
        }
        counter += 75;
        stateSeed = counter % 128;
        int followingParity = counter % 2;
    }

    /**
     * Only records the value returned by length(); it does not change the static minimum and
     * maximum given to the keypad model.
     */
    public void setLength(int passcodeLength) {
        int padding = 2 % 2;
        int next = stateCounter + 1;
        int counter = stateSeed = next % 128;
        int parity = next % 2;
        this.passcodeLength = passcodeLength;
        int following = counter + 9;
        stateCounter = following % 128;
        int followingParity = following % 2;
    }

    /**
     * Replaces any previous finish callback; it must be set again before each enrollment, since a
     * successful one clears it.
     */
    public void setOnFinishCallback(OnFinishCallback onFinishCallback) {
        int padding = 2 % 2;
        int next = stateCounter + 11;
        int counter = stateSeed = next % 128;
        int parity = next % 2;
        this.keyboardImplOnFinishCallback = onFinishCallback;
        int following = counter + 41;
        stateCounter = following % 128;
        int followingParity = following % 2;
    }

    void setPasscode(int selected) {
        int padding = 2 % 2;
        int next = stateCounter + 93;
        stateSeed = next % 128;
        if (next % 2 != 0) {
            passcodeStringBuilder.append(CharacterList.get(selected));
            ((Object) null).hashCode();
            throw null;
        }
        passcodeStringBuilder.append(CharacterList.get(selected));
        int following = stateCounter + 89;
        stateSeed = following % 128;
        if (following % 2 != 0) {
            throw null;
        }
    }

    /**
     * UNENROLL usage makes the first OK finish without a confirmation step.
     */
    public void unenroll() {
        int padding = 2 % 2;
        int next = stateCounter + 73;
        stateSeed = next % 128;
        int parity = next % 2;
        keyboardUsage = KeyboardUsage.UNENROLL;

        loadNewKeyboardFragment();
        int following = stateSeed + 41;
        stateCounter = following % 128;
        if (following % 2 == 0) {
            throw null;
        }
    }

    /**
     * Compares contents with Arrays.equals: two nulls count as equal, while one null or any
     * differing byte or length counts as unequal.
     */
    boolean validatePasscode(byte[] defPassocde, byte[] conPasscode) {
        int padding = 2 % 2;
        int next = stateCounter + 125;
        stateSeed = next % 128;
        int parity = next % 2;
        boolean equal = Arrays.equals(defPassocde, conPasscode);
        if (parity != 0) {
            int trap = 11 / 0;
        }
        int following = stateCounter + 9;
        stateSeed = following % 128;
        int followingParity = following % 2;
        return equal;
    }

    /**
     * Runs once, from the constructor. It passes the ten digit keys to the StyledText model with
     * the current scramble flag and length limits, lays them out on a 3-column, 4-row grid (12
     * cells for 10 keys) and applies colours. Finally it tests a decoded string with
     * GlyphSupport.checkGlyph against a default Paint and takes the label passed to dispatch from
     * one of two encoded strings, depending on the result.
     */
    private void setupKeypadModel() {
        int padding = 2 % 2;
        // character list initialized in constructor
        CharacterList = Arrays.asList('1', '2', '3', '4', '5', '6', '7', '8', '9', '0');
        passcodeStringBuilder = new StringBuilder();

        StyledText keyboardStyledText = StyledText.getInstance();

        keyboardStyledText.setCharacters(CharacterList);
        keyboardStyledText.setScrambleMode(mScrambleMode);
        keyboardStyledText.setGridColumns(3);
        keyboardStyledText.setGridRows(4);
        StyledText.dispatch(new Object[]{keyboardStyledText, Boolean.valueOf(false)}, 1539042657, -1539042647,
                System.identityHashCode(keyboardStyledText));
        keyboardStyledText.setSeparator(false);
        StyledText.dispatch(new Object[]{keyboardStyledText, Boolean.valueOf(false)}, 455652228, -455652214,
                System.identityHashCode(keyboardStyledText));
        keyboardStyledText.setEnabled(true);
        keyboardStyledText.setMinimumLength(mMinimumLength);
        keyboardStyledText.setMaximumLength(mMaximumLength);
        keyboardStyledText.setSelectedRow(-1);
        StyledText.dispatch(new Object[]{keyboardStyledText, Integer.valueOf(-1), Integer.valueOf(-1)}, -2126455969,
                2126455973, -1);
        keyboardStyledText.setKeyColors(-1, -1);
        keyboardStyledText.setPressedKeyColors(-1, -1);
        StyledText.dispatch(new Object[]{keyboardStyledText, Integer.valueOf(-1), Integer.valueOf(-1)}, 712212783,
                -712212783, -1);
        keyboardStyledText.setTextColor(-1);
        StyledText.dispatch(new Object[]{keyboardStyledText, Integer.valueOf(DARK_GRAY)}, -1606681064, 1606681067,
                DARK_GRAY);
        keyboardStyledText.setKeyHintColor(-1);
        keyboardStyledText.setMode(DisplayMode.DEFAULT);
        keyboardStyledText.setBackgroundColor(-1);
        StyledText.dispatch(new Object[]{keyboardStyledText, Integer.valueOf(DARK_GRAY)}, -2034990519, 2034990527,
                DARK_GRAY);
        keyboardStyledText.setButtonTextColor(-1);
        keyboardStyledText.setAccentColor(DARK_GRAY);

        Paint paint = new Paint();
        char[] glyphChars = {'\uc68d', '\u17f4'};
        int glyphLength = KeyEvent.getDeadChar(0, 0) + 1;
        Object[] glyphResult = new Object[1];
        decodeString(glyphChars, glyphLength, glyphResult);
        if (GlyphSupport.checkGlyph(paint, ((String) glyphResult[0]).intern())) {
            int next = stateCounter + 51;
            stateSeed = next % 128;
            int parity = next % 2;
            char[] labelChars = {'\uc68d', '\u17f4'};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // Signum of elapsed realtime: 1 whenever the clock reads above zero; it sets how many
            // decoded characters are kept.
            int labelLength = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
            Object[] labelResult = new Object[1];
            decodeString(labelChars, labelLength, labelResult);
            StyledText.dispatch(new Object[]{keyboardStyledText, ((String) labelResult[0]).intern()}, 1154353781,
                    -1154353766, System.identityHashCode(keyboardStyledText));
            int following = stateSeed + 87;
            stateCounter = following % 128;
            if (following % 2 == 0) {
                throw null;
            }
            return;
        }
        char[] labelChars = {'\uf5a8', '\uedf5', '\uc665', '\u209d'};
        // For any edge slop below 65536 the shift is zero, so 3 of the 4 decoded characters are
        // kept.
        int labelLength = 3 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] labelResult = new Object[1];
        decodeString(labelChars, labelLength, labelResult);
        StyledText.dispatch(new Object[]{keyboardStyledText, ((String) labelResult[0]).intern()}, 1154353781,
                -1154353766, System.identityHashCode(keyboardStyledText));
        int following = stateSeed + 33;
        stateCounter = following % 128;
        int followingParity = following % 2;
    }

    // Counters updated on every call; their parity selects between the
    // normal path and a trap that throws.
    private static int stateCounter = 1;
    private static int stateSeed;
    /**
     * Advanced only inside decodeString, so its loop leaves stateCounter and stateSeed untouched.
     */
    private static int scratchCounter;
    private static int scratchIndex = 1;
    /**
     * Per-round keys for the two halves: mixCharHigh goes with the update of pair[1], mixCharLow
     * with the update of pair[0].
     */
    private static char mixCharHigh = '\u1fff';
    private static char mixCharLow = '\uf15c';
    private static char mixSaltA = '\uad6e';
    private static char mixSaltB = '\u429b';

    // Decodes the encoded characters pairwise in 16 rounds and stores the
    // first resultSize characters as a String in result[0].
    private static void decodeString(char[] encodedChunk, int resultSize, Object[] result) {
        // Any failure inside, including a checked exception from a reflected call, leaves through
        // rethrowUnchecked, so the method declares no exceptions. Input is read two characters at
        // a time, so an odd length would index past the end.
        try {
            int padding = 2 % 2;
            Counter position = new Counter();
            char[] buffer = new char[encodedChunk.length];
            position.index = 0;
            char[] pair = new char[2];
            // position.index is changed only by the reflected "f" call below, so that call is what
            // moves the loop on to the next pair.
            while (position.index < encodedChunk.length) {
                int next = scratchCounter + 23;
                scratchIndex = next % 128;
                int parity = next % 2;
                pair[0] = encodedChunk[position.index];
                pair[1] = encodedChunk[position.index + 1];
                int following = scratchCounter + 27;
                scratchIndex = following % 128;
                if (following % 2 == 0) {
                    int quotient = 3 / 5;
                }
                // The round key starts at 58224 and drops by 40503 after each round: 58224, 17721,
                // -22782 and so on, reaching 58224 - 15 × 40503 = -549321 in the last round, well
                // inside int range.
                int key = 58224;
                for (int round = 0; round < 16; round++) {
                    char low = pair[1];
                    char high = pair[0];
                    // Java precedence groups this as (high + key) ^ ((high << 4) + salt), where
                    // the salt is mixSaltB XORed with the long constant and cut to 16 bits by the
                    // char cast.
                    int lowMixed = high + key ^ (high << 4) + (char) (int) (mixSaltB ^ 0xccfbcf74fe61b22cL);
                    int lowShifted = high >>> 5;
                    char lowKey = mixCharHigh;
                    char lowResult;
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = (int) lowKey;
                        arguments[2] = lowShifted;
                        arguments[1] = lowMixed;
                        arguments[0] = (int) low;
                        // The Method is cached under a fixed key, so the class is loaded and
                        // searched only once; both half-rounds use the same key and therefore the
                        // same method.
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.lastIndexOf("", '0', 0),
                                    (char) (54144 - TextUtils.indexOf("", '0', 0, 0)),
                                    11 - (ViewConfiguration.getTouchSlop() >> 8)))
                                    .getMethod("h", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-37219015, method);
                        }
                        // A static method taking four ints; its Character result becomes the new
                        // low half.
                        lowResult = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause passes on the original
                        // error instead of the wrapper.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    pair[1] = lowResult;
                    char highInput = pair[0];
                    // Same mixing as for the low half, now using the freshly updated low value and
                    // mixSaltA, so each round feeds one half's result into the other.
                    int highMixed = lowResult + key ^ (lowResult << 4) + (char) (int) (mixSaltA ^ 0xccfbcf74fe61b22cL);
                    int highShifted = lowResult >>> 5;
                    char highKey = mixCharLow;
                    char highResult;
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = (int) highKey;
                        arguments[2] = highShifted;
                        arguments[1] = highMixed;
                        arguments[0] = (int) highInput;
                        Object method = ReflectionCache.methods.get(-37219015);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(Color.alpha(0),
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 54146),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 11))
                                    .getMethod("h", int.class, int.class, int.class, int.class);
                            ReflectionCache.methods.put(-37219015, method);
                        }
                        highResult = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    pair[0] = highResult;
                    key -= 40503;
                    int step = scratchCounter + 119;
                    scratchIndex = step % 128;
                    int stepParity = step % 2;
                }
                // After all 16 rounds the processed pair is written to the same positions in
                // buffer.
                buffer[position.index] = pair[0];
                buffer[position.index + 1] = pair[1];
                try {
                    Object[] arguments = {position, position};
                    // A separately cached method taking two Objects; it receives position as both
                    // arguments.
                    Object method = ReflectionCache.methods.get(1048351959);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 48,
                                (char) (Color.alpha(0) + 54145),
                                Color.rgb(0, 0, 0) + 16777227)).getMethod("f", Object.class, Object.class);
                        ReflectionCache.methods.put(1048351959, method);
                    }
                    ((Method) method).invoke(null, arguments);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Keeps only the first resultSize characters; a resultSize above the buffer length or
            // below zero makes the String constructor throw, and that exception is rethrown below.
            result[0] = new String(buffer, 0, resultSize);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable is thrown as it is, and with T
        // inferred as RuntimeException callers need no throws clause. The method never returns
        // normally; its return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

}
