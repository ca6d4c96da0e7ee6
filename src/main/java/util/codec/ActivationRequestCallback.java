/*
 * Handles the reply to the activation request sent by ActivationDialog.activate. reset dismisses
 * the progress dialog, starts passcode enrollment and hides the start view, while add logs and
 * shows the server message with two buttons wired to DialogActionCallback. It keeps the request
 * and the useCodeDialog flag so that callback can retry the same activation. It reaches
 * ActivationDialog's private state only through that class's static accessors.
 */
package util.codec;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

final class ActivationRequestCallback implements StateListener {
    final ActivationRequest request;
    final ActivationDialog dialog;
    /**
     * True when the code came from the scanner; DialogActionCallback then reopens the scanner
     * instead of verifying the stored code again.
     */
    final boolean useCodeDialog;
    private static int phaseA;
    private static int phaseB = 1;
    private static int seedA = 1202472461;
    private static int seedB;
    private static int seedC = 1;

    ActivationRequestCallback(ActivationDialog activationDialogParam, boolean useCodeDialogFlag,
                              ActivationRequest activationRequestParam) {
        this.useCodeDialog = useCodeDialogFlag;
        this.dialog = activationDialogParam;
        this.request = activationRequestParam;
    }

    /**
     * Dismisses the progress dialog before the activity starts passcode enrollment, then hides the
     * start view so that it cannot restart activation.
     */
    @Override
    public final void reset() {
        int zero = 2 % 2;
        int counter = seedC + 103;
        seedB = counter % 128;
        int parity = counter % 2;
        ActivationDialog.dialogOf(dialog).dismiss();
        ActivationDialog.presenterOf(dialog).enrollPasscode();
        ActivationDialog.viewOf(dialog).setVisibility(View.GONE);
        int next = seedC + 83;
        seedB = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Shows the server's message with two resource-string buttons; DialogActionCallback decides
     * what each button does.
     */
    @Override
    public final void add(String message) {
        int zero = 2 % 2;
        ActivationDialog.dialogOf(dialog).dismiss();
        String resource = LogTags.TAG;
        char[] input = {};
        int offset = 259 - ExpandableListView.getPackedPositionChild(0L);
        int base = TextUtils.lastIndexOf("", '0') + 3;
        int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 7;
        Object[] result = new Object[1];
        // base is 2 here because TextUtils.lastIndexOf returns -1 for a character missing from the
        // empty string.
        deobfuscateChars(input, offset, base, true, length, result);
        String decoded = (String) result[0];
        AppLog.info();
        DialogHelper.showMessageDialog(ActivationDialog.presenterOf(dialog), message,
                ActivationDialog.resourceStringOf(dialog, 2131689756),
                ActivationDialog.resourceStringOf(dialog, 2131689538), new DialogActionCallback(this)).show();
        int counter = seedC + 125;
        seedB = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    // Decodes the chars, then optionally rotates and reverses them.
    private static void deobfuscateChars(char[] input, int offset, int base, boolean reverse, int length, Object[] outHolder) {
        // Runs three stages: each input character is shifted by offset and mixed with seedA
        // through a cached reflected method; the result is rotated left by base when base is
        // positive; and it is reversed when reverse is set. The decoded string goes out through
        // outHolder[0].
        try {
            int zero = 2 % 2;
            PointState state = new PointState();
            char[] output = new char[length];
            state.offset = 0;
            Throwable failure;
            decode: while (true) {
                if (state.offset >= length) {
                    // Left rotation by base: with length 5 and base 2, "ABCDE" is copied to temp,
                    // temp[0..2) moves to output[3..5) and temp[2..5) to output[0..3), giving
                    // "CDEAB". A base above length makes arraycopy throw
                    // IndexOutOfBoundsException.
                    if (base > 0) {
                        state.width = base;
                        char[] temp = new char[length];
                        System.arraycopy(output, 0, temp, 0, length);
                        System.arraycopy(temp, 0, output, length - state.width, state.width);
                        System.arraycopy(temp, state.width, output, 0, length - state.width);
                    }
                    // Reversal writes into a fresh array so that no character is overwritten
                    // before it is read.
                    if (reverse) {
                        char[] temp = new char[length];
                        state.offset = 0;
                        while (state.offset < length) {
                            int counter = phaseA + 107;
                            phaseB = counter % 128;
                            int parity = counter % 2;
                            temp[state.offset] = output[length - state.offset - 1];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(-887308328);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                                            (char) (54145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                            TextUtils.indexOf("", "", 0, 0) + 11))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionCache.methods.put(-887308328, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            int next = phaseB + 85;
                            phaseA = next % 128;
                            int nextParity = next % 2;
                        }
                        output = temp;
                    }
                    outHolder[0] = new String(output);
                    return;
                }
                state.height = input[state.offset];
                // The char cast wraps offset + input modulo 65536 before the reflected mixing
                // step.
                output[state.offset] = (char) (offset + state.height);
                int position = state.offset;
                char current = output[position];
                int seed = ActivationRequestCallback.seedA;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) current;
                    Object method = ReflectionCache.methods.get(1488302548);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.resolveSizeAndState(0, 0, 0),
                                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145),
                                11 - (android.os.Process.myPid() >> 22))).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(1488302548, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    // A failed mixing call leaves the loop for the failure handling below.
                    break;
                }
                output[position] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-887308328);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                                (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 11))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(-887308328, method);
                    }
                    ((Method) method).invoke(null, args);
                    // continue moves to the next character; only a thrown advance call falls
                    // through to the break.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // The cause of an InvocationTargetException is rethrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Same erasure-based rethrow as in ActivationDialog: it throws any Throwable without a throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
