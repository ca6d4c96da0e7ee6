package com.welrotec.fido.uaf.ui;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.welrotec.fido.uaf.FidoException;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

/**
 * Abstract class of callback methods called where user interface interaction is needed, for example
 * to select the preferred authenticator, to select a username or to confirm a transaction.
 */
public abstract class FidoUiCallback {

    /**
     * Transaction type for plain text.
     */
    public static final String TRANSACTION_TYPE_PLAIN_TEXT;

    /**
     * <p>
     * The confirmation callback notifies the client of the confirmation status of the user interface.
     * </p>
     * <ul>
     * <li>A {@link #onConfirmed(boolean)} will notify whether the user confirmed</li>
     * <li>A {@link #onError(FidoException)} will notify of an error</li>
     * </ul>
     */
    public interface ConfirmationCallback {

        /**
         * Calls back informing of the confirmation status.
         *
         * @param isConfirmed
         *            {@code true} user confirmed, {@code false} user rejected the confirmation.
         */
        void onConfirmed(boolean isConfirmed);

        /**
         * Callback to be called whenever an error occurs, so as to notify the client.
         *
         * @param exception
         *            The error that occurred during the process.
         */
        void onError(FidoException exception);
    }

    /**
     * <p>
     * The username selection callback will notify of the selection of username
     * </p>
     * <ul>
     * <li>A {@link #onUsernameSelected(String)} will notify of the selected username</li>
     * <li>A {@link #onCancel()} will notify that the user cancelled the selection</li>
     * </ul>
     */
    public interface UsernameSelectionCallback {
        /**
         * Calls back informing that the user selected a particular username.
         */
        void onUsernameSelected(String username);

        /**
         * Calls back informing that the user cancelled instead of
         * selecting a username
         */

        void onCancel();
    }

    /**
     * <p>
     * The authenticator selection callback will notify of the selection of authenticator
     * </p>
     * <ul>
     * <li>A {@link #onAuthenticatorSelected(int)} will notify of the selected authenticator</li>
     * <li>A {@link #onCancel()} will notify that the user cancelled the selection</li>
     * </ul>
     */
    public interface AuthenticatorSelectionCallback {

        /**
         * Calls back informing that the user selected the authenticator at the passed index.
         */
        void onAuthenticatorSelected(int index);

        /**
         * Calls back informing that the user cancelled instead of
         * selecting an authenticator
         */

        void onCancel();
    }

    /**
     * <p>
     * Display a list of authenticators.
     * </p>
     *
     * @param pinUi
     *            Contains information on the current operation: operation type, App ID and
     *            authenticator attestation id.
     * @param authenticators
     *            The list of authenticators to select from
     * @param callback
     *            The callback object which will be notified of user interaction. See {@link AuthenticatorSelectionCallback} for more.
     */
    public abstract void showAuthenticatorList(FidoOperationInfo pinUi, List<List<FidoAuthenticatorInfo>> authenticators,
                                               AuthenticatorSelectionCallback callback);

    /**
     * <p>
     * Display a list of usernames.
     * </p>
     *
     * @param pinUi
     *            Contains information on the current operation: operation type, App ID and
     *            authenticator attestation id.
     * @param userNames
     *            The list of usernames to select from
     * @param callback
     *            The callback object which will be notified of user interaction. See {@link UsernameSelectionCallback} for more.
     */
    public abstract void showUsernameList(FidoOperationInfo pinUi, List<String> userNames, UsernameSelectionCallback callback);

    /**
     * <p>
     * Display a transaction for the user to confirm.
     * </p>
     *
     * @param pinUi
     *            Contains information on the current operation: operation type, App ID and
     *            authenticator attestation id.
     * @param transaction
     *            The transaction content to display.
     * @param callback
     *            The callback object which will be notified of user interaction. See {@link ConfirmationCallback} for more.
     */
    public abstract void showTransactionConfirmation(FidoOperationInfo pinUi, Map<String, byte[]> transaction,
                                                     ConfirmationCallback callback);

    private static char[] keyChars;

    private static boolean byteIndexMode;
    private static boolean indexedMode;
    private static int seedValue;

    static {
        FidoUiCallback.initKeys();
        Object[] decoded = new Object[1];
        decode(new byte[]{}, null, null, TextUtils.indexOf("", '0', 0) + 128, decoded);
        TRANSACTION_TYPE_PLAIN_TEXT = ((String) decoded[0]).intern();
    }

    static void initKeys() {
        keyChars = new char[]{};
        seedValue = -1232098253;
        indexedMode = true;
        byteIndexMode = true;
    }

    /**
     * Decodes an obfuscated string from one of the index arrays and stores it in {@code out[0]}.
     */
    private static void decode(byte[] byteIndices, int[] intIndices, char[] charIndices, int offset, Object[] out) {
        try {
            Cursor2 cursor = new Cursor2();
            char[] table = keyChars;
            if (table != null) {
                int length = table.length;
                char[] translated = new char[length];
                for (int i = 0; i < length; i++) {
                    char c = table[i];
                    try {
                        Object[] args = {(int) c};
                        Object method = ReflectionCache.cache.get(-61640382);
                        if (method == null) {
                            int first = ViewConfiguration.getLongPressTimeout() >> 16;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class<?>) ReflectionCache.loadClass(first,
                                    (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    11 - KeyEvent.getDeadChar(0, 0))).getMethod("", int.class);
                            ReflectionCache.cache.put(-61640382, method);
                        }
                        translated[i] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                table = translated;
            }
            int key;
            try {
                Object[] args = {seedValue};
                Object method = ReflectionCache.cache.get(-61610591);
                if (method == null) {
                    int first = ViewConfiguration.getJumpTapTimeout() >> 16;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    method = ((Class<?>) ReflectionCache.loadClass(first,
                            (char) (54146 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                            (android.os.Process.myPid() >> 22) + 11)).getMethod("", int.class);
                    ReflectionCache.cache.put(-61610591, method);
                }
                key = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            if (byteIndexMode) {
                cursor.length = byteIndices.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (char) (table[byteIndices[cursor.length - 1 - cursor.index] + offset] - key);
                    // Advances the cursor to the next position.
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.cache.get(-1369455126);
                        if (method == null) {
                            int first = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                            long threadTimeMillis = SystemClock.currentThreadTimeMillis();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class<?>) ReflectionCache.loadClass(first,
                                    (char) ((threadTimeMillis < -1L ? -1 : threadTimeMillis == -1L ? 0 : 1) + 54144),
                                    12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                out[0] = new String(result);
                return;
            }
            if (indexedMode) {
                cursor.length = charIndices.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (char) (table[charIndices[cursor.length - 1 - cursor.index] - offset] - key);
                    // Advances the cursor to the next position.
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = ReflectionCache.cache.get(-1369455126);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.loadClass(-1 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) (54145 - TextUtils.indexOf("", "", 0)),
                                    TextUtils.getCapsMode("", 0, 0) + 11))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.cache.put(-1369455126, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                out[0] = new String(result);
                return;
            }
            cursor.length = intIndices.length;
            char[] result = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                result[cursor.index] = (char) (table[intIndices[cursor.length - 1 - cursor.index] - offset] - key);
                cursor.index++;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
