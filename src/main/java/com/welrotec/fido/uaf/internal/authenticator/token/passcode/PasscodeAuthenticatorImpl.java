/*
 * Implements a passcode-based FIDO UAF authenticator on top of AbstractAuthenticator: it reports
 * its identifier, version and enrollment state, hands out a signer and a lazily built
 * PasscodeUserVerifier, and sends enrollment either to the passcode authenticator held by the
 * operation environment or to the inherited flow. Identifiers and storage names are built at run
 * time by decodeString, which maps the static char table through reflectively loaded helpers and
 * then applies optional masking, rotation, reversal and shift. Signing runs in the inner
 * DataSigner, which reads the base class's command and key handles, delegates to the verifier, and
 * wipes key and verifier state afterwards. initCharTable must run before any decoding, and the
 * static initializer ensures this.
 */
package com.welrotec.fido.uaf.internal.authenticator.token.passcode;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.biometric.crypto.auth.AuthObject;
import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.FidoOperationType;
import com.welrotec.fido.uaf.authenticator.Authenticator;
import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorInfoBuilder;
import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorOperationEnvironment;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorGetInfoRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorGetInfoResponse;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorOpenSettingsRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorRegisterRequest;
import com.welrotec.fido.uaf.internal.authenticator.security.KeyHandle;
import com.welrotec.fido.uaf.internal.authenticator.tag.CommandTag;
import com.welrotec.fido.uaf.internal.authenticator.token.AbstractAuthenticator;
import com.welrotec.fido.uaf.internal.authenticator.token.AbstractResponseHelper;
import com.welrotec.fido.uaf.internal.authenticator.token.AuthenticatorUserVerifier;
import com.welrotec.fido.uaf.internal.storage.FidoStorage;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;
import com.welrotec.fido.uaf.ui.FidoAuthenticatorInfo;
import com.welrotec.fido.uaf.ui.FidoPasscodeUiCallback;

import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;
import util.codec.ScanFrame;

public class PasscodeAuthenticatorImpl extends AbstractAuthenticator {

    private static final short AUTHENTICATOR_VERSION = 1;
    /**
     * Source table that decodeString reads on every call; decodeString never modifies it and maps
     * each char into a fresh array instead.
     */
    private static char[] charTable;
    public static final String STORAGE_ALIAS;
    private static final String AAID;

    private FidoPasscodeUiCallback fidoPasscodeUiCallback;
    /**
     * Cached verifier: built on first getUserVerifier call or injected through setUserVerifier,
     * and reused afterwards.
     */
    private PasscodeUserVerifier userVerifier;

    static {
        // Must come first, because both decodeString calls below read charTable.
        initCharTable();
        int[] storageParams = {};
        Object[] storageResult = new Object[1];
        // Decoded with no mask flags and with reversal; intern() makes every equal string share
        // one instance.
        decodeString(storageParams, null, true, storageResult);
        STORAGE_ALIAS = ((String) storageResult[0]).intern();
        int[] aaidParams = {};
        byte[] aaidFlags = {};
        Object[] aaidResult = new Object[1];
        // Decoded with mask flags and without reversal, the same argument pattern getAaid and
        // getInfo use.
        decodeString(aaidParams, aaidFlags, false, aaidResult);
        AAID = ((String) aaidResult[0]).intern();
    }

    @Override
    public String getAaid() {
        int[] params = {};
        byte[] flags = {};
        Object[] result = new Object[1];
        // Decodes again on each call instead of reading the AAID field.
        decodeString(params, flags, false, result);
        return ((String) result[0]).intern();
    }

    @Override
    public AuthenticatorGetInfoResponse getInfo(Context aContext, AuthenticatorGetInfoRequest aAuthenticatorGetInfoRequest) {
        int[] params = {};
        byte[] flags = {};
        Object[] result = new Object[1];
        // The decoded string becomes the aaid of the single info entry added to the response.
        decodeString(params, flags, false, result);
        AuthenticatorGetInfoResponse.Info info;
        info = new AuthenticatorInfoBuilder()
                .aaid(((String) result[0]).intern())
                .verifyMethod(FidoAuthenticatorInfo.VerifyMethod.PASSCODE)
                .keyProtection(Short.valueOf((short) 1))
                .enrolled(isEnrolled())
                .build();

        AuthenticatorGetInfoResponse response = new AuthenticatorGetInfoResponse();
        response.addAuthenticatorInfo(info);
        return response;
    }

    @Override
    public void doOpenSettings(AuthenticatorOpenSettingsRequest aAuthenticatorOpenSettingsRequest) {

    }

    @Override
    public short getAuthenticatorVersion() {
        return AUTHENTICATOR_VERSION;
    }

    @Override
    public AbstractResponseHelper.SignCallback getSigner(KeyHandle aKeyHandle) {
        // The key handle argument is not used; DataSigner picks the registration or sign handle
        // itself when sign runs.
        return new DataSigner();
    }

    @Override
    public String getRegistrationCounterStorageName() {
        int[] params = {};
        byte[] flags = {};
        Object[] result = new Object[1];
        // Unlike getAaid, this call applies both the mask flags and reversal.
        decodeString(params, flags, true, result);
        return ((String) result[0]).intern();
    }

    @Override
    public String getStorageName() {
        int[] params = {};
        Object[] result = new Object[1];
        // No mask flags and reversal, the same argument pattern as the STORAGE_ALIAS initializer.
        decodeString(params, null, true, result);
        return ((String) result[0]).intern();
    }

    @Override
    public AuthenticatorUserVerifier getUserVerifier() {
        // The verifier is built only once with the UI callback current at that moment, so
        // setUiCallback must be called before the first call here for the verifier to receive it.
        if (userVerifier == null){
            userVerifier = PasscodeUserVerifier.newInstance(fidoPasscodeUiCallback, createOperationInfo());
        }

        return userVerifier;
    }

    @Override
    public boolean isEnrolled() {
        // When nothing is cached, a throwaway verifier with null callback and null operation info
        // answers the question; it is not stored, so a later getUserVerifier still builds one with
        // the real UI callback.
        if(userVerifier == null) {
            return PasscodeUserVerifier.newInstance(null,null).isEnrolled();
        }
        return getUserVerifier().isEnrolled();
    }

    /**
     * Inner (non-static) class, so it reads the enclosing instance's mCmd and key handles and
     * calls its getUserVerifier.
     */
    class DataSigner implements AbstractResponseHelper.SignCallback {

        // Keys of the block cipher protecting this class's string constants
        private static final char ROUND_KEY_2 = '\uf67e';
        /**
         * Only the low 16 bits of the XOR with the long constant survive, because the result is
         * narrowed to char before use.
         */
        private static final char MIX_KEY_1 = '\u2e73';
        private static final char ROUND_KEY_1 = '\uc0a8';
        private static final char MIX_KEY_2 = '\u0af6';

        /**
         * Private, but the enclosing class can still call it, which getSigner does.
         */
        private DataSigner() {}

        @Override
        public byte[] sign(byte[] aData) {
            byte[] data = aData.clone();
            KeyHandle keyHandle;
            // Registration uses the registration key handle; every other operation type uses the
            // sign key handle.
            if (createOperationInfo().getOperationType()
                    == FidoOperationType.REGISTRATION) {
                keyHandle = mRegistrationKeyHandle;
            } else {
                keyHandle = mSignKeyHandle;
            }
            // Only register and sign commands may sign; any other command ends in an
            // UnsupportedOperationException whose message is decrypted at run time.
            if (mCmd == CommandTag.TAG_UAFV1_REGISTER_CMD
                    || mCmd == CommandTag.TAG_UAFV1_SIGN_CMD) {
                try {
                    // The verifier signs with the key stored under the chosen handle's alias.
                    return getUserVerifier().sign(keyHandle.getAlias(), aData);
                } finally {
                    // get rid of the copy of the data
                    ByteArrayUtils.wipe(data);
                    // Runs whether signing returned or threw, so the key handle and the verifier's
                    // secret state are cleared after every signing attempt.
                    keyHandle.wipe();
                    try {
                        // Failures while wiping the verifier are swallowed so they cannot replace
                        // the signature or the original exception.
                        if(getUserVerifier() instanceof PasscodeUserVerifier)
                            ((PasscodeUserVerifier) getUserVerifier()).wipe();
                    } catch (Exception e) {
                    }
                }
            } else {
                char[] encoded = {};
                int messageLength = 19 - TextUtils.indexOf("", '0', 0, 0);
                Object[] result = new Object[1];
                // Decrypted before throwing, so the exception carries readable text.
                decryptString(encoded, messageLength, result);
                throw new UnsupportedOperationException(((String) result[0]).intern());
            }
        }

        // Decrypts an obfuscated string constant, two chars per block, into result[0]
        private void decryptString(char[] encrypted, int length, Object[] result) {
            try {
                ScanFrame frame = new ScanFrame();
                // Decryption works on two-char blocks: encrypted needs an even length, or reading
                // index + 1 runs past the end. The result keeps only the first length chars.
                char[] output = new char[encrypted.length];
                frame.index = 0;
                char[] block = new char[2];
                while (frame.index < encrypted.length) {
                    // Each block starts from the same sum, which drops by 40503 per round, so it
                    // goes 58224, 17721, -22782 and so on over the 16 rounds.
                    int sum = 58224;
                    block[0] = encrypted[frame.index];
                    block[1] = encrypted[frame.index + 1];
                    for (int round = 0; round < 16; round++) {
                        char right = block[1];
                        char left = block[0];
                        // Java precedence makes this (left + sum) XOR ((left << 4) + key), and it
                        // is passed to the round function together with left >>> 5 and the round
                        // key.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (MIX_KEY_1 ^ 0xccfbcf74fe61b22cL);
                        int shifted = left >>> 5;
                        char roundKey = ROUND_KEY_1;
                        char newRight;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) roundKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            // The round function is looked up once by reflection and cached under
                            // a fixed key; later rounds and blocks reuse the cached Method.
                            Object method = ReflectionCache.methods.get(-37219015);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class) ReflectionCache.loadClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                        - 1, (char) (TextUtils.indexOf("", '0') + 54146), 11 - Color.alpha(0)))
                                        .getMethod("", int.class, int.class, int.class, int.class);
                                ReflectionCache.methods.put(-37219015, method);
                            }
                            // The new right half comes from the old right half combined with
                            // values derived from the left half.
                            newRight = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps any exception thrown by the target in an
                            // InvocationTargetException, so the cause is rethrown to surface the
                            // target's own exception.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        block[1] = newRight;
                        char currentLeft = block[0];
                        // The second half-round uses the updated right half to derive the new left
                        // half, so the two halves depend on each other across rounds.
                        int mixed2 = newRight + sum
                                ^ (newRight << 4) + (char) (int) (MIX_KEY_2 ^ 0xccfbcf74fe61b22cL);
                        int shifted2 = newRight >>> 5;
                        char roundKey2 = ROUND_KEY_2;
                        char newLeft;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) roundKey2;
                            args[2] = shifted2;
                            args[1] = mixed2;
                            args[0] = (int) currentLeft;
                            // Same cache key as the first half-round, so whichever lookup runs
                            // first fills the cache for both.
                            Object method = ReflectionCache.methods.get(-37219015);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                                        (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                                        View.MeasureSpec.getMode(0) + 11))
                                        .getMethod("", int.class, int.class, int.class, int.class);
                                ReflectionCache.methods.put(-37219015, method);
                            }
                            newLeft = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        block[0] = newLeft;
                        sum -= 40503;
                    }
                    // The block is written back only after all 16 rounds have finished.
                    output[frame.index] = block[0];
                    output[frame.index + 1] = block[1];
                    // advances the frame to the next block
                    try {
                        // The loop has no other step that changes frame.index, so its exit depends
                        // on this reflective call.
                        Object[] args = {frame, frame};
                        Object method = ReflectionCache.methods.get(1048351959);
                        if (method == null) {
                            int classId = android.os.Process.getThreadPriority(0) + 20 >> 6;
                            char classKey = (char) (54144 - ExpandableListView.getPackedPositionChild(0L));
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionCache.loadClass(classId, classKey, 12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(1048351959, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // Unchecked narrowing: a length larger than the decrypted buffer throws
                // StringIndexOutOfBoundsException.
                result[0] = new String(output, 0, length);
            } catch (Throwable thrown) {
                // Any throwable, checked or not, leaves unwrapped through rethrowUnchecked.
                throw rethrowUnchecked(thrown);
            }
        }
    }

    @Override
    public void optionalEnrollAndVerify(final AuthenticatorUserVerifier userVerifier, final AuthenticatorRegisterRequest aRequest, final byte[] aControlResponse, final OnOptionalEnrollAndVerifyCallback callback) {
        Authenticator authenticator = mEnv.getAuthenticator();

        // Only a passcode authenticator from the other passcode package gets this dedicated
        // enrollment path; any other authenticator goes to the inherited flow.
        if(authenticator instanceof com.welrotec.fido.uaf.internal.authenticator.passcode.PasscodeAuthenticatorImpl) {
            com.welrotec.fido.uaf.internal.authenticator.passcode.PasscodeAuthenticatorImpl passcodeAuthenticator =
                    ((com.welrotec.fido.uaf.internal.authenticator.passcode.PasscodeAuthenticatorImpl) authenticator);
            // The callback is registered before doEnroll so that an enrollment result cannot
            // arrive before anything is listening for it.
            passcodeAuthenticator.setOnPasscodeEnrollCallback(new com.welrotec.fido.uaf.internal.authenticator.passcode.PasscodeAuthenticatorImpl.Callback() {
                @Override
                public void onPasscodeEnrolled(AuthObject authObject) {
                    ((PasscodeUserVerifier)userVerifier).setAuthObject(authObject);
                    callback.onSuccess();
                }

                @Override
                public void onError(FidoException e) {
                    callback.onError(e);
                }
            });

            passcodeAuthenticator.doEnroll();

        } else {
            performEnrollVerifyUserFlow(userVerifier, aRequest, aControlResponse);
        }

    }

    /**
     * Takes effect only for a verifier that getUserVerifier has not yet built.
     */
    public void setUiCallback(FidoPasscodeUiCallback uiCallback) {
        this.fidoPasscodeUiCallback = uiCallback;
    }

    /**
     * Replaces the cached verifier, so getUserVerifier returns this one instead of building its
     * own.
     */
    void setUserVerifier(PasscodeUserVerifier userVerifier) {
        this.userVerifier = userVerifier;
    }

    void setFidoStorage(FidoStorage mStorage) {
        this.mStorage = mStorage;
    }

    @Override
    public void setAuthenticatorOperationEnvironment(AuthenticatorOperationEnvironment mEnv) {
        this.mEnv = mEnv;
    }

    // Decodes an obfuscated string constant from the char table into result[0]
    private static void decodeString(int[] params, byte[] flags, boolean reverse, Object[] result) {
        try {
            Counter counter = new Counter();
            // params supplies, in this order, the start offset in the table, the char count, a
            // subtractive shift and a left rotation.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = PasscodeAuthenticatorImpl.charTable;
            // When a table is present, each char is passed through a reflectively loaded
            // one-argument function into a new array, so the shared static table keeps its
            // original contents.
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    char ch = table[i];
                    char decoded;
                    try {
                        Object[] args = {(int) ch};
                        Object method = ReflectionCache.methods.get(-61461636);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(-16777216 - Color.rgb(0, 0, 0),
                                    (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 54145),
                                    10 - TextUtils.indexOf("", '0', 0))).getMethod("", int.class);
                            ReflectionCache.methods.put(-61461636, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[i] = decoded;
                }
                table = decodedTable;
            }
            char[] chars = new char[length];
            // Throws ArrayIndexOutOfBoundsException if offset + length runs past the table.
            System.arraycopy(table, offset, chars, 0, length);
            // When flags are given, each char is transformed by one of two two-argument functions,
            // chosen by whether its flag equals 1. Both also receive the previously produced char,
            // which starts at '\0', so every output char depends on the one before it.
            if (flags != null) {
                char[] unmasked = new char[length];
                counter.value = 0;
                char previous = '\0';
                while (counter.value < length) {
                    if (flags[counter.value] == 1) {
                        int index = counter.value;
                        char current = chars[counter.value];
                        char decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(-1142011468);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                                        (char) (Color.argb(0, 0, 0, 0) + 54145),
                                        TextUtils.indexOf("", "", 0, 0) + 11)).getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(-1142011468, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        unmasked[index] = decoded;
                    } else {
                        int index = counter.value;
                        char current = chars[counter.value];
                        char decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(1377948466);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                        (char) (TextUtils.getOffsetAfter("", 0) + 54145),
                                        11 - Color.argb(0, 0, 0, 0))).getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(1377948466, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        unmasked[index] = decoded;
                    }
                    // Chaining uses the transformed char, not the input char.
                    previous = unmasked[counter.value];
                    // advances the counter to the next char
                    try {
                        // Nothing else in this loop changes counter.value, so the loop ends only
                        // because this call advances the counter.
                        Object[] args = {counter, counter};
                        Object method = ReflectionCache.methods.get(2012645555);
                        if (method == null) {
                            int classId = -16777216 - Color.rgb(0, 0, 0);
                            char classKey = (char) (Color.rgb(0, 0, 0) + 16831361);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            method = ((Class) ReflectionCache.loadClass(classId, classKey, 12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(2012645555, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = unmasked;
            }
            // Left-rotates by rotation places: for "abcde" with rotation 2, rest is 3, the first
            // two chars move to the end and the last three move to the front, which gives "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            // Runs after the rotation, so for the example above "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                counter.value = 0;
                while (counter.value < length) {
                    reversed[counter.value] = chars[length - counter.value - 1];
                    counter.value++;
                }
                chars = reversed;
            }
            // Applied last, lowering every char code by shift; a shift of 1 turns "baedc" into
            // "a`dcb".
            if (shift > 0) {
                counter.value = 0;
                while (counter.value < length) {
                    chars[counter.value] = (char) (chars[counter.value] - shift);
                    counter.value++;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Must run before any decodeString call, because decodeString reads charTable.
     */
    static void initCharTable() {
        charTable = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
