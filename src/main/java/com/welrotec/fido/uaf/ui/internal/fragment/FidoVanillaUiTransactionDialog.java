/*
 * Shows a transaction confirmation dialog for a FIDO operation and reports the user's answer to a
 * ConfirmationCallback. build stores the operation info, the transaction content map and the
 * callback in fields, and onCreateView fills the text from that map and labels the confirm button
 * from the operation's AAID. The answer leaves by one of three paths: the confirm button reports
 * true on a background thread, while a back press or onDestroy report false if a callback is still
 * held. The map key, the charset name and the AAID labels are kept as int arrays and turned into
 * strings by decrypt just before use.
 */
package com.welrotec.fido.uaf.ui.internal.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welrotec.fido.uaf.ui.FidoOperationInfo;
import com.welrotec.fido.uaf.ui.FidoUiCallback;
import com.welrotec.fido.uaf.ui.R;
import com.welrotec.fido.uaf.ui.internal.util.StringUtils;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Map;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

public class FidoVanillaUiTransactionDialog extends FidoNoScreenshotDialogFragment {

    // key for the encrypted string constants
    private static int[] stringKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    // callback ui
    private FidoUiCallback.ConfirmationCallback mCallback;
    // operation info
    private FidoOperationInfo mOperInfo;
    // transaction info
    private Map<String, byte[]> mTransContentMap;

    /**
     * Fields are assigned directly rather than through fragment arguments, so an instance the
     * system recreates through the no-argument constructor has them null; onCreate and
     * onCreateView test mCallback for that case.
     */
    public static FidoVanillaUiTransactionDialog build(FidoOperationInfo mOperInfo, Map<String, byte[]> mTransContentMap, FidoUiCallback.ConfirmationCallback mCallback) {
        FidoVanillaUiTransactionDialog mDialog = new FidoVanillaUiTransactionDialog();
        mDialog.mOperInfo = mOperInfo;
        mDialog.mTransContentMap = mTransContentMap;
        mDialog.mCallback = mCallback;
        return mDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // no title
        setStyle(STYLE_NO_TITLE, 2131755334);
        setCancelable(true);
        // keep instance
        setRetainInstance(true);
        // With no callback there is nobody to report to, so the dialog closes at once.
        if (mCallback == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // inflate view
        View view = inflater.inflate(R.layout.transaction_confirmation_dialog, container, false);
        // Without a callback the layout is returned unwired, matching the dismiss issued in
        // onCreate.
        if (mCallback == null) {
            return view;
        }
        // set text view
        TextView txtTransContent = (TextView) view.findViewById(R.id.txtTransContent);
        txtTransContent.setText(getTransactionText());
        // set confirm button
        Button btnConfirm = (Button) view.findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(v -> {
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    if (mCallback != null) {
                        // the callback is reported only once
                        FidoUiCallback.ConfirmationCallback callback = mCallback;
                        // Clearing the field before calling means a second tap, a later back press
                        // or onDestroy finds null and does not report again.
                        mCallback = null;
                        callback.onConfirmed(true);
                    }
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        });
        // set text for set button
        String aaid = mOperInfo.getAaid();
        // Without an AAID the button keeps the label from the layout.
        if (aaid != null) {
            btnConfirm.setText(StringUtils.getString(requireContext(), R.string.transaction_sign_with, getFriendlyAaid(aaid)));
        }
        return view;
    }

    /**
     * Builds a string into out[0] from an int array: each pair of ints is split into four 16-bit
     * chars, forming a left and right half that go through 16 rounds, each XORing the left half
     * with a subkey and combining it through reflected calls, before the halves are swapped back
     * and XORed with subkeys 16 and 17. The buffer holds data.length * 2 chars, and the result is
     * cut to length.
     */
    private static void decrypt(int[] data, int length, Object[] out) {
        BlowfishBlock block = new BlowfishBlock();
        char[] chars = new char[4];
        char[] result = new char[data.length * 2];
        int[] key = stringKey;
        // unwrap the stored key into the subkeys
        int[] subkeys = new int[key.length];
        // Each of the 18 stored key entries is passed through the reflected method z to form a
        // subkey; 16 serve the rounds and the last two the final XOR.
        for (int i = 0; i < key.length; i++) {
            try {
                Object method = ReflectionCache.cache.get(-61402054);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(ViewConfiguration.getScrollBarSize() >> 8,
                            (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                            11 - (ViewConfiguration.getTapTimeout() >> 16))).getMethod("z", int.class);
                    // The resolved Method is stored under a fixed int key, so later calls skip the
                    // class and method lookup.
                    ReflectionCache.cache.put(-61402054, method);
                }
                subkeys[i] = (Integer) ((Method) method).invoke(null, key[i]);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                // Reflection wraps thrown exceptions in InvocationTargetException; rethrowing its
                // cause through sneakyThrow surfaces the original exception without declaring it.
                throw sneakyThrow(cause != null ? cause : t);
            }
        }
        block.index = 0;
        while (block.index < data.length) {
            chars[0] = (char) (data[block.index] >> 16);
            chars[1] = (char) data[block.index];
            chars[2] = (char) (data[block.index + 1] >> 16);
            chars[3] = (char) data[block.index + 1];
            block.left = (chars[0] << 16) + chars[1];
            block.right = (chars[2] << 16) + chars[3];
            // reverseKey is applied to the subkeys before the rounds and again after them for
            // every block.
            BlowfishBlock.reverseKey(subkeys);
            for (int round = 0; round < 16; round++) {
                block.left ^= subkeys[round];
                int feistel = BlowfishBlock.feistel(block.left);
                int next;
                try {
                    Object method = ReflectionCache.cache.get(2048236320);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class<?>) ReflectionCache.resolveClass(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 54144),
                                11 - KeyEvent.getDeadChar(0, 0)))
                                .getMethod("D", Object.class, int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(2048236320, method);
                    }
                    next = (Integer) ((Method) method).invoke(null, block, feistel, block, block);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    throw sneakyThrow(cause != null ? cause : t);
                }
                block.left = block.right;
                block.right = next;
            }
            // After the last round the halves are swapped once more before the two remaining
            // subkeys are applied.
            int left = block.left;
            block.left = block.right;
            block.right = left;
            block.right ^= subkeys[16];
            block.left ^= subkeys[17];
            chars[0] = (char) (block.left >>> 16);
            chars[1] = (char) block.left;
            chars[2] = (char) (block.right >>> 16);
            chars[3] = (char) block.right;
            BlowfishBlock.reverseKey(subkeys);
            // Each block fills four consecutive chars; the block at index 2 reads data[2] and
            // data[3] and writes result[4] through result[7].
            result[block.index * 2] = chars[0];
            result[block.index * 2 + 1] = chars[1];
            result[block.index * 2 + 2] = chars[2];
            result[block.index * 2 + 3] = chars[3];
            try {
                Object method = ReflectionCache.cache.get(-1011381575);
                if (method == null) {
                    method = ((Class<?>) ReflectionCache.resolveClass(Color.rgb(0, 0, 0) + 16777216,
                            (char) (54145 - View.MeasureSpec.getMode(0)),
                            View.combineMeasuredStates(0, 0) + 11))
                            .getMethod("H", Object.class, Object.class);
                    ReflectionCache.cache.put(-1011381575, method);
                }
                ((Method) method).invoke(null, block, block);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                throw sneakyThrow(cause != null ? cause : t);
            }
        }
        // Six input ints give 12 chars, of which only the first length are kept, so trailing
        // padding in the last block is dropped.
        out[0] = new String(result, 0, length);
    }

    /**
     * Replaces either of two built-in AAIDs, compared ignoring case, with its display name; any
     * other AAID is returned unchanged, and null gives an empty string.
     */
    private String getFriendlyAaid(String aaid) {
        if (aaid == null) {
            return "";
        }
        Object[] firstAaid = new Object[1];
        decrypt(new int[]{-243203624, 658472343, 543610988, -1237029180, -2093407265, 1842660615},
                9 - (ViewConfiguration.getDoubleTapTimeout() >> 16), firstAaid);
        // The first match returns straight away, so the second comparison is only made when the
        // first fails.
        if (aaid.equalsIgnoreCase(((String) firstAaid[0]).intern())) {
            Object[] firstName = new Object[1];
            decrypt(new int[]{-589517987, -1011397948, -1098558969, 1098644375, -1260138665, -493637260},
                    11 - KeyEvent.keyCodeFromString(""), firstName);
            return ((String) firstName[0]).intern();
        }
        Object[] secondAaid = new Object[1];
        decrypt(new int[]{-243203624, 658472343, 543610988, -1237029180, 650625982, -291712451},
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 9, secondAaid);
        if (aaid.equalsIgnoreCase(((String) secondAaid[0]).intern())) {
            Object[] secondName = new Object[1];
            decrypt(new int[]{-1731941688, -1075953681, 598866179, 1685519063},
                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 8, secondName);
            aaid = ((String) secondName[0]).intern();
        }
        return aaid;
    }

    /**
     * Looks up the transaction content under a decoded key and turns the bytes into text using a
     * decoded charset name; when the key is absent it returns null, which TextView.setText shows
     * as empty.
     */
    private String getTransactionText() {
        // get transaction content
        Map<String, byte[]> transMap = mTransContentMap;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] contentKey = new Object[1];
        decrypt(new int[]{2080010339, -2098259373, -2047971137, -1660951358, -1587817006, 1683152298},
                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 10, contentKey);
        byte[] transBytes = transMap.get(((String) contentKey[0]).intern());
        if (transBytes != null) {
            Object[] charsetName = new Object[1];
            decrypt(new int[]{1236467189, 1274958257, 374034972, -1964855242},
                    AndroidCharacter.getMirror('0') - 43, charsetName);
            // Charset.forName throws if the decoded name is not a supported charset, which would
            // fail onCreateView.
            Charset charset = Charset.forName(((String) charsetName[0]).intern());
            return new String(transBytes, charset);
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        // With no dialog there is nothing to detach, so only the base cleanup runs.
        if (getDialog() == null) {
            super.onDestroyView();
            return;
        }
        // keep a retained dialog from being dismissed
        if (getRetainInstance()) {
            // Destroying the view on a configuration change would otherwise send the dismiss
            // message, dismissing the dialog and removing the retained fragment.
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // use Dialog Class
        Dialog imgDialog = new FidoNoScreenshotDialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // A back press while an answer is still owed reports a refusal before the dialog
                // is cancelled.
                if (mCallback != null) {
                    mCallback.onConfirmed(false);
                }
                // cancel method
                super.onBackPressed();
            }
        };
        return imgDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FidoUiCallback.ConfirmationCallback callback = mCallback;
        // If the user never confirmed, destroying the fragment reports false so the caller is not
        // left waiting for an answer.
        if (callback != null) {
            callback.onConfirmed(false);
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, is thrown without a
     * throws clause; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...) to end a block.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
