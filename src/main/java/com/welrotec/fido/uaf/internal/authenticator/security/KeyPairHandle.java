/*
 * Creates a key pair through an AuthenticatorUserVerifier and keeps its public key next to the key
 * id and alias that KeyHandle holds. ofNewKeyPair checks its arguments. createKeyPair then derives
 * an alias with constructAlias, draws a random key id and asks the verifier to generate the pair
 * under that alias. verifyPasscode passes a passcode to the same verifier and blocks on a latch
 * until its callback reports, then turns a reported error into a thrown exception. wipe clears the
 * public key after the base class wipe, and assertNotWiped rejects a handle whose public key is
 * gone; message strings come from decodeString at run time.
 */
package com.welrotec.fido.uaf.internal.authenticator.security;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.WelrotecErrorCode;
import com.welrotec.fido.uaf.internal.authenticator.exception.AuthenticatorException;
import com.welrotec.fido.uaf.internal.authenticator.tag.StatusCode;
import com.welrotec.fido.uaf.internal.authenticator.token.AuthenticatorUserVerifier;
import com.welrotec.fido.uaf.internal.security.HashUtils;
import com.welrotec.fido.uaf.internal.security.RandomUtils;
import com.welrotec.fido.uaf.internal.util.Base64;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import java.lang.reflect.Method;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

public class KeyPairHandle extends KeyHandle {
    /**
     * stepCounter and stepIndex are touched only inside decodeString, while cipherIndex and
     * cipherOffset are updated by the instance methods. Every update is a sum taken modulo 128, so
     * the values stay in 0..127. They are static, so every instance and thread shares them.
     */
    private static int stepCounter;
    private static int stepIndex = 1;
    private static int cipherIndex = 1;
    private static int cipherOffset;
    // Placeholder key schedule for the string decoder.
    private static int[] keyTable = new int[18];
    /**
     * Written by the verifier callback through storePasscodeError and read by verifyPasscode once
     * the latch opens. verifyPasscode resets it to null first, so null afterwards means the
     * verifier reported no error.
     */
    private Exception mPasscodeError;
    /**
     * Public key bytes returned by the verifier's generate call. It is non-null from a successful
     * createKeyPair until wipe, and assertNotWiped treats null as a wiped handle.
     */
    private byte[] mPubKey;

    /**
     * Private, so handles are created only by ofNewKeyPair and always pass its argument checks;
     * the new handle holds no key until createKeyPair runs.
     */
    private KeyPairHandle(AuthenticatorUserVerifier authenticatorUserVerifier) {
        super(authenticatorUserVerifier);
    }

    /**
     * Static accessor that lets the anonymous callback in verifyPasscode set the private
     * mPasscodeError of the outer handle; it returns the same exception it stored.
     */
    private static Exception storePasscodeError(KeyPairHandle handle, Exception error) {
        int i = 2 % 2;
        int step = (cipherOffset + 49) % 128;
        cipherIndex = step;
        handle.mPasscodeError = error;
        cipherOffset = (step + 45) % 128;
        return error;
    }

    /**
     * Builds the key alias by hashing 32 fresh random bytes together with a decoded label, then
     * Base64-encoding the digest in URL-safe form. The alias is therefore random per call and
     * depends on nothing from the caller except the random source.
     */
    private String constructAlias(SecureRandom secureRandom) {
        try {
            int i = 2 % 2;
            int i2 = cipherIndex;
            cipherOffset = (i2 + 65) % 128;
            byte[] b = new byte[32];
            cipherOffset = (i2 + 91) % 128;
            byte[] b2 = null;
            String encodeUrlSafe;
            try {
                try {
                    Object[] args = {b};
                    // nextBytes is called by reflection, so any exception it throws arrives
                    // wrapped in InvocationTargetException. The catch unwraps the cause so the
                    // caller sees the real exception.
                    Random.class.getMethod("nextBytes", byte[].class).invoke(secureRandom, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // HashUtils.hash takes the label as a string and the data as an array of byte
                // arrays. Here that array holds the single random buffer.
                byte[][] newBuf = {b};
                int[] eBuff = {1064877300, -1075797725, 1590765726, 1383438197};
                Object[] array = new Object[1];
                int pid = android.os.Process.myPid() >> 22;
                decodeString(eBuff, 7 - pid, array);
                b2 = HashUtils.hash(((String) array[0]).intern(), newBuf);
                encodeUrlSafe = Base64.getInstance().encodeUrlSafe(b2);
            } finally {
                // The digest and the random input are wiped even when hashing or encoding fails.
                // The returned alias is a String built before this runs, so wiping b2 does not
                // change it.
                ByteArrayUtils.wipe(b2);
                ByteArrayUtils.wipe(b);
            }
            cipherOffset = (cipherIndex + 97) % 128;
            if ((cipherIndex + 97) % 2 == 0) {
                return encodeUrlSafe;
            }
            throw null;
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Fills in the key id, alias and public key of a fresh handle. The key id and the alias both
     * use the same random source, and they are separate draws: 32 bytes for the alias input and 32
     * for the id. keyData is only checked by the caller.
     */
    private void createKeyPair(byte[] keyData, SecureRandom secureRandom) {
        try {
            int i = 2 % 2;
            try {
                // A null random source is allowed, and the default from RandomUtils is used in its
                // place.
                if (secureRandom == null) {
                    cipherIndex = (cipherOffset + 99) % 128;
                    secureRandom = RandomUtils.getSecureRandom();
                }
                String constructAlias = constructAlias(secureRandom);
                byte[] b = new byte[32];
                cipherOffset = (cipherIndex + 73) % 128;
                try {
                    Object[] args = {b};
                    Random.class.getMethod("nextBytes", byte[].class).invoke(secureRandom, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The three fields are assigned only after generate returns. If generate throws,
                // the handle keeps no alias or key id from this attempt.
                this.mPubKey = this.mUserVerifier.generate(constructAlias);
                this.mKeyId = b;
                this.mAlias = constructAlias;
            } catch (KeyStoreException e) {
                Throwable cause = e.getCause();
                if (!(cause instanceof AuthenticatorException)) {
                    throw new AuthenticatorException(StatusCode.UAF_CMD_STATUS_ERR_UNKNOWN, WelrotecErrorCode.KEYSTORE_ERROR, e);
                }
                cipherIndex = (cipherOffset + 63) % 128;
                throw (AuthenticatorException) cause;
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Factory for a handle with a newly generated pair. A null verifier, and keyData that is null
     * or has length 0, each end in IllegalArgumentException. Anything that createKeyPair throws
     * propagates unchecked through sneakyRethrow.
     */
    public static KeyPairHandle ofNewKeyPair(AuthenticatorUserVerifier authenticatorUserVerifier, byte[] keyData, SecureRandom secureRandom) {
        try {
            int i = 2 % 2;
            int i2 = cipherOffset;
            cipherIndex = (i2 + 51) % 128;
            if ((i2 + 51) % 2 == 0) {
                throw null;
            }
            if (authenticatorUserVerifier == null) {
                int[] eBuff = {254211846, -791694490, 1991959567, 225133526, -2090427483, 931720289, 1741543120, 1943053606};
                Object[] array = new Object[1];
                // The second argument is the number of characters kept from the decoded text. It
                // must not exceed twice the length of eBuff, here 16.
                decodeString(eBuff, MotionEvent.axisFromString("") + 17, array);
                String message = ((String) array[0]).intern();
                try {
                    Object[] args = {message};
                    // The exception is built by reflection, thrown, and caught at once by the
                    // catch below. Its cause is null, so it is rethrown unchanged and reaches the
                    // caller.
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only a non-null, non-empty keyData creates a handle. For example, new byte[0] skips
            // this block and ends in the second IllegalArgumentException.
            if (keyData != null) {
                i2 += 95;
                cipherIndex = i2 % 128;
                boolean empty;
                if (i2 % 2 == 0) {
                    int length = keyData.length;
                    int quotient = 79 / 0;
                    empty = length == 0;
                } else {
                    empty = keyData.length == 0;
                }
                if (!empty) {
                    KeyPairHandle keyPairHandle = new KeyPairHandle(authenticatorUserVerifier);
                    keyPairHandle.createKeyPair(keyData, secureRandom);
                    return keyPairHandle;
                }
            }
            int[] eBuff = {-1728733789, -1732436044, -251059809, 43342465, 1672871035, 1521304266, 1592024787, 1457604882, -500506138, 1285220985, -2020547269, -1946237773, 691282140, 1199993321, -1352011766, -954206563};
            float pointLength = PointF.length(0.0F, 0.0F);
            Object[] array = new Object[1];
            // PointF.length(0, 0) is 0, so the sign term adds nothing and 30 characters are kept
            // from a buffer that holds 32.
            decodeString(eBuff, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 30, array);
            String message = ((String) array[0]).intern();
            try {
                Object[] args = {message};
                throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Verifies a passcode with the verifier and returns normally only if the verifier reports
     * success. The call is synchronous for the caller even though the verifier answers through a
     * callback.
     */
    private void verifyPasscode(String passcode) {
        try {
            int i = 2 % 2;
            // A count of 1 means either callback releases the waiting thread, and only the first
            // countDown has any effect.
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            // Cleared before verify, so an error left from an earlier call cannot be mistaken for
            // the result of this one.
            this.mPasscodeError = null;
            // onError records the exception before counting down, so the error is visible to the
            // waiting thread once await returns. onSuccess only counts down.
            AuthenticatorUserVerifier.Callback passcodeCallback = new AuthenticatorUserVerifier.Callback() {
                private static int callbackCursor;
                private static int callbackState = 1;

                @Override
                public void onError(Exception exception) {
                    int i = 2 % 2;
                    int step = callbackCursor + 103;
                    callbackState = step % 128;
                    if (step % 2 == 0) {
                        KeyPairHandle.storePasscodeError(KeyPairHandle.this, exception);
                        countDownLatch.countDown();
                        throw null;
                    }
                    KeyPairHandle.storePasscodeError(KeyPairHandle.this, exception);
                    countDownLatch.countDown();
                }

                @Override
                public void onSuccess() {
                    int i = 2 % 2;
                    int step = callbackState + 7;
                    callbackCursor = step % 128;
                    if (step % 2 != 0) {
                        countDownLatch.countDown();
                        throw null;
                    }
                    countDownLatch.countDown();
                    step = callbackState + 3;
                    callbackCursor = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                }
            };
            this.mUserVerifier.verify(passcode, null, passcodeCallback);
            // Wait until the verifier reports through the callback.
            try {
                // await has no timeout. The thread stays here until one of the callbacks fires.
                countDownLatch.await();
            } catch (InterruptedException e) {
                try {
                    Object[] args = {e};
                    // An interrupt is wrapped in a KeyStoreException, but the catch below rethrows
                    // the cause, so the InterruptedException itself leaves this method.
                    throw (Throwable) Class.forName("java.security.KeyStoreException").getDeclaredConstructor(Throwable.class).newInstance(args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            Exception exception = this.mPasscodeError;
            if (exception == null) {
                return;
            }
            int offset = cipherOffset;
            cipherIndex = (offset + 83) % 128;
            cipherIndex = (offset + 61) % 128;
            try {
                if ((offset + 61) % 2 != 0) {
                    Object[] args = {exception};
                    // The verifier's exception is wrapped here, and the catch unwraps it again, so
                    // callers receive the original exception the verifier reported rather than a
                    // KeyStoreException.
                    throw (Throwable) Class.forName("java.security.KeyStoreException").getDeclaredConstructor(Throwable.class).newInstance(args);
                }
                Object[] args = new Object[1];
                args[1] = exception;
                throw (Throwable) Class.forName("java.security.KeyStoreException").getDeclaredConstructor(Throwable.class).newInstance(args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    @Override
    public void assertNotWiped() {
        int i = 2 % 2;
        cipherIndex = (cipherOffset + 85) % 128;
        if ((cipherOffset + 85) % 2 == 0) {
            super.assertNotWiped();
            throw null;
        }
        super.assertNotWiped();
        if (this.mPubKey != null) {
            cipherIndex = (cipherOffset + 97) % 128;
            if ((cipherOffset + 97) % 2 == 0) {
                throw null;
            }
            return;
        }
        int[] eBuff = {-113262835, -1091536774, -825758893, -1334013354, -128281281, 356632199, -855401663, 1387519345};
        Object[] array = new Object[1];
        // TextUtils.getOffsetBefore on an empty string at offset 0 gives 0, so 13 characters are
        // kept from a buffer of 16.
        int offsetBefore = TextUtils.getOffsetBefore("", 0) + 13;
        decodeString(eBuff, offsetBefore, array);
        throw new IllegalStateException(((String) array[0]).intern());
    }

    /**
     * Returns the stored array itself, not a copy. Callers share the bytes that wipe later zeroes,
     * and a wiped handle throws instead of returning.
     */
    public byte[] getPublicKey() {
        int i = 2 % 2;
        int i2 = cipherIndex;
        cipherOffset = (i2 + 91) % 128;
        if ((i2 + 91) % 2 != 0) {
            assertNotWiped();
            throw null;
        }
        assertNotWiped();
        byte[] publicKey = this.mPubKey;
        cipherIndex = (cipherOffset + 123) % 128;
        return publicKey;
    }

    @Override
    public void wipe() {
        int i = 2 % 2;
        cipherIndex = (cipherOffset + 81) % 128;
        if ((cipherOffset + 81) % 2 == 0) {
            super.wipe();
            ByteArrayUtils.wipe(this.mPubKey);
            this.mPubKey = null;
            throw null;
        }
        super.wipe();
        ByteArrayUtils.wipe(this.mPubKey);
        this.mPubKey = null;
    }

    // Decodes an obfuscated string with a Feistel block cipher keyed by keyTable; the result goes into out[0].
    private static void decodeString(int[] encoded, int length, Object[] out) {
        try {
            int i2 = 2 % 2;
            BlowfishBlock blowFishBlock = new BlowfishBlock();
            char[] chunk = new char[4];
            // Each encoded int holds two 16-bit chars, so the buffer is twice the input length.
            // encoded must have an even length, because each block reads two ints.
            char[] decoded = new char[(encoded.length * 2)];
            // When the table is present, each entry is passed through a reflected static method.
            // The method is looked up once and kept in ReflectionCache.methodCache under a fixed
            // integer key for later calls.
            int[] keys = keyTable;
            if (keys != null) {
                int i3 = stepCounter;
                stepIndex = (i3 + 41) % 128;
                int count = keys.length;
                int[] decodedKeys = new int[count];
                stepIndex = (i3 + 65) % 128;
                int index = 0;
                while (index < count) {
                    int step = stepCounter + 109;
                    stepIndex = step % 128;
                    if (step % 2 == 0) {
                        int value;
                        try {
                            Object[] args = {keys[index]};
                            Object method = ReflectionCache.methodCache.get(-61402054);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0),
                                        (char) (ImageFormat.getBitsPerPixel(0) + 54146),
                                        Gravity.getAbsoluteGravity(0, 0) + 11)).getMethod("z", int.class);
                                ReflectionCache.methodCache.put(-61402054, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        decodedKeys[index] = value;
                        continue;
                    }
                    int value;
                    try {
                        Object[] args = {keys[index]};
                        Object method = ReflectionCache.methodCache.get(-61402054);
                        if (method == null) {
                            int packedChild = -1 - ExpandableListView.getPackedPositionChild(0L);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(packedChild,
                                    (char) (54146 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    View.getDefaultSize(0, 0) + 11)).getMethod("z", int.class);
                            ReflectionCache.methodCache.put(-61402054, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    decodedKeys[index] = value;
                    index++;
                }
                keys = decodedKeys;
            }
            // The schedule needs 18 entries: 16 round keys plus the two final words used at
            // indices 16 and 17.
            int[] schedule = new int[keys.length];
            int[] rawKeys = keyTable;
            if (rawKeys != null) {
                int[] decodedRaw = new int[rawKeys.length];
                for (int index = 0; index < rawKeys.length; index++) {
                    int value;
                    try {
                        Object[] args = {rawKeys[index]};
                        Object method = ReflectionCache.methodCache.get(-61402054);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 48,
                                    (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145),
                                    Color.alpha(0) + 11)).getMethod("z", int.class);
                            ReflectionCache.methodCache.put(-61402054, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    decodedRaw[index] = value;
                }
                rawKeys = decodedRaw;
            }
            // Only keys.length entries are copied. Both arrays come from the same keyTable, so
            // their lengths match.
            System.arraycopy(rawKeys, 0, schedule, 0, keys.length);
            blowFishBlock.roundCount = 0;
            // roundCount serves as the index of the current int pair. Nothing in this method
            // increments it, so the loop depends on the reflected call at the end of the body to
            // move it forward.
            while (blowFishBlock.roundCount < encoded.length) {
                chunk[0] = (char) (encoded[blowFishBlock.roundCount] >> 16);
                chunk[1] = (char) encoded[blowFishBlock.roundCount];
                chunk[2] = (char) (encoded[blowFishBlock.roundCount + 1] >> 16);
                chunk[3] = (char) encoded[blowFishBlock.roundCount + 1];
                // Two ints are split into four 16-bit chars and then rejoined into the 32-bit left
                // and right halves of one 64-bit block.
                blowFishBlock.blockLeft = (chunk[0] << 16) + chunk[1];
                blowFishBlock.blockRight = (chunk[2] << 16) + chunk[3];
                // Reversing the schedule applies the round keys last to first, which is the
                // decryption order of a Blowfish-style Feistel network. The second reverse after
                // the rounds restores the order for the next block.
                BlowfishBlock.reverseArray(schedule);
                stepCounter = (stepIndex + 55) % 128;
                // Each round mixes a round key into the left half and combines the feistelRound
                // output with the halves through the reflected method. The halves then rotate: the
                // old right half becomes the left half, and the result becomes the new right half.
                for (int round = 0; round < 16; round++) {
                    blowFishBlock.blockLeft ^= schedule[round];
                    int feistelRound = BlowfishBlock.feistelRound(blowFishBlock.blockLeft);
                    int result;
                    try {
                        Object[] args = {blowFishBlock, feistelRound, blowFishBlock, blowFishBlock};
                        Object method = ReflectionCache.methodCache.get(2048236320);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
                                    (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    Color.green(0) + 11))
                                    .getMethod("D", Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(2048236320, method);
                        }
                        result = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    blowFishBlock.blockLeft = blowFishBlock.blockRight;
                    blowFishBlock.blockRight = result;
                }
                // Undoes the swap left by the last round, then applies the two final schedule
                // words to the halves.
                int swap = blowFishBlock.blockLeft;
                blowFishBlock.blockLeft = blowFishBlock.blockRight;
                blowFishBlock.blockRight = swap;
                blowFishBlock.blockRight ^= schedule[16];
                blowFishBlock.blockLeft ^= schedule[17];
                chunk[0] = (char) (blowFishBlock.blockLeft >>> 16);
                chunk[1] = (char) blowFishBlock.blockLeft;
                chunk[2] = (char) (blowFishBlock.blockRight >>> 16);
                chunk[3] = (char) blowFishBlock.blockRight;
                BlowfishBlock.reverseArray(schedule);
                // Four chars are written per int pair, at twice the pair index. For example, the
                // pair starting at index 2 fills decoded[4] through decoded[7].
                decoded[blowFishBlock.roundCount * 2] = chunk[0];
                decoded[(blowFishBlock.roundCount * 2) + 1] = chunk[1];
                decoded[(blowFishBlock.roundCount * 2) + 2] = chunk[2];
                decoded[(blowFishBlock.roundCount * 2) + 3] = chunk[3];
                try {
                    Object[] args = {blowFishBlock, blowFishBlock};
                    Object method = ReflectionCache.methodCache.get(-1011381575);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                                (char) (AndroidCharacter.getMirror('0') + 54097),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11))
                                .getMethod("H", Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1011381575, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Keeps only the first length characters. A length larger than decoded.length makes
            // the String constructor throw.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        // The unchecked cast to T lets a checked exception leave methods that do not declare it.
        // The RuntimeException return type lets callers write throw sneakyRethrow(th), so the
        // compiler sees the path end, although the method always throws and never returns.
        throw (T) t;
    }
}
