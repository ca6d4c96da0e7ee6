/*
 * Holds one authenticator key: a copy of its key id, its alias, and the user verifier that stores
 * the key material. newInstanceWithExistingKey checks both of its arguments and fills a new handle
 * from a KeyRecord. getKeyId and getAlias read the values back, while deleteKey asks the verifier
 * to remove the key by alias and then wipes the handle. Error messages are built at runtime by
 * decryptString from byte tables, using helper methods looked up by reflection and cached in
 * ReflectionCache. Static counters shared by all instances advance on every call.
 */
package com.welrotec.fido.uaf.internal.authenticator.security;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.Wipeable;
import com.welrotec.fido.uaf.internal.authenticator.storage.KeyRecord;
import com.welrotec.fido.uaf.internal.authenticator.token.AuthenticatorUserVerifier;
import com.welrotec.fido.uaf.internal.util.ByteArrayUtils;

import java.lang.reflect.Method;
import java.util.Arrays;

import util.codec.Cursor2;
import util.codec.ReflectionCache;

public class KeyHandle implements Wipeable {
    // Rolling counters updated on every call.
    private static int nextSlotA;
    private static int nextSlotB = 1;
    private static int operationCounter;
    private static int stateCounterB = 1;
    /**
     * Source alphabet for decryptString; each char is first mapped through a reflectively loaded
     * method before any input indexes into it.
     */
    private static char[] encodedChars = {'\uac91', '\uac86', '\uac6c', '\uacc7', '\uac78', '\uac82', '\uac6e',
            '\uac7e', '\uac83', '\uac70', '\uac75', '\uac72', '\uac7b', '\uac74', '\uac71', '\uac7a', '\uac77',
            '\uac73', '\uac98', '\uac90', '\uac8c'};
    /**
     * Passed to a reflectively loaded method whose int result is subtracted from every decoded
     * char.
     */
    private static int keySeed = -1232098073;
    /**
     * These two flags choose which input array decryptString reads. useBytesBranch starts true and
     * is never reassigned in this class, so the byte array is the path taken and the char and int
     * paths are not reached.
     */
    private static boolean useDecodeBranch = true;
    private static boolean useBytesBranch = true;
    /**
     * Alias under which the verifier stores the key; deleteKey uses it, and wipe clears it.
     */
    String mAlias;
    /**
     * Private copy of the record's key id; assertNotWiped treats null as wiped.
     */
    byte[] mKeyId;
    /**
     * The factory rejects null, but the package-visible constructor accepts any value, which is
     * why deleteKey checks it before use.
     */
    final AuthenticatorUserVerifier mUserVerifier;

    KeyHandle(AuthenticatorUserVerifier userVerifier) {
        this.mUserVerifier = userVerifier;
    }

    private void loadKey(KeyRecord keyRecord) {
        int zero = 2 % 2;
        int first = operationCounter + 39;
        stateCounterB = first % 128;
        int firstParity = first % 2;
        // clone gives the handle its own array, so wiping it later leaves the record's array
        // untouched.
        this.mKeyId = (byte[]) keyRecord.getKeyId().clone();
        this.mAlias = keyRecord.getAlias();
        int second = operationCounter + 71;
        stateCounterB = second % 128;
        if (second % 2 == 0) {
            throw null;
        }
    }

    public static KeyHandle newInstanceWithExistingKey(AuthenticatorUserVerifier userVerifier, KeyRecord keyRecord) {
        try {
            int zero = 2 % 2;
            int counter = operationCounter;
            int first = counter + 11;
            stateCounterB = first % 128;
            int firstParity = first % 2;
            Throwable error;
            // A null verifier and a null record take separate paths, each ending in an
            // IllegalArgumentException with its own decoded message.
            if (userVerifier != null) {
                counter += 45;
                stateCounterB = counter % 128;
                check: {
                    if (counter % 2 == 0) {
                        int trap = 26 / 0;
                        if (keyRecord == null) {
                            break check;
                        }
                    } else if (keyRecord == null) {
                        break check;
                    }
                    // Reached only when both arguments are non-null.
                    KeyHandle keyHandle = new KeyHandle(userVerifier);
                    keyHandle.loadKey(keyRecord);
                    return keyHandle;
                }
                byte[] encoded = {-121, -110, -111, -112, -122, -124, -113, -114, -124, -115, -115, -116, -117, -124,
                        -118, -120, -124, -119, -120, -124, -121, -122, -123, -124, -125, -126, -127};
                // This sum is passed as the offset that decryptString adds to each byte to index
                // its alphabet.
                int offset = android.os.Process.getGidForName("") + 128;
                Object[] result = new Object[1];
                decryptString(encoded, null, null, offset, result);
                String message = ((String) result[0]).intern();
                try {
                    Object[] args = {message};
                    // The exception is created through reflection, thrown, and caught straight
                    // into error, so one rethrow path below serves both failure cases.
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable thrown) {
                    error = thrown;
                }
            } else {
                byte[] encoded = {-115, -115, -116, -117, -124, -118, -120, -124, -122, -113, -114, -110, -108, -121,
                        -122, -109};
                int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
                Object[] result = new Object[1];
                decryptString(encoded, null, null, offset, result);
                String message = ((String) result[0]).intern();
                try {
                    Object[] args = {message};
                    throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                            .newInstance(args);
                } catch (Throwable thrown) {
                    error = thrown;
                }
            }
            // If reflective construction itself failed, the wrapped cause is thrown; otherwise the
            // IllegalArgumentException is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void assertNotWiped() {
        int zero = 2 % 2;
        // Returns quietly while mKeyId is set; otherwise it throws IllegalStateException with a
        // decoded message.
        int counter = operationCounter;
        int first = counter + 123;
        stateCounterB = first % 128;
        if (first % 2 == 0) {
            byte[] keyId = this.mKeyId;
            int trap = 22 / 0;
            if (keyId != null) {
                counter += 41;
                stateCounterB = counter % 128;
                int parity = counter % 2;
                return;
            }
        } else if (this.mKeyId != null) {
            counter += 41;
            stateCounterB = counter % 128;
            int parity = counter % 2;
            return;
        }
        byte[] encoded = {-121, -119, -126, -122, -113, -115, -126, -124, -119, -122, -111, -120, -107};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The offset is 128 minus the sign of the scroll friction: -1, 0 or 1.
        int offset = 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decryptString(encoded, null, null, offset, result);
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

    public void deleteKey() throws java.security.KeyStoreException {
        int zero = 2 % 2;
        int first = stateCounterB + 103;
        int counter = first % 128;
        operationCounter = counter;
        int firstParity = first % 2;
        // With a null verifier the stored key is not deleted, but the handle is still wiped.
        AuthenticatorUserVerifier userVerifier = this.mUserVerifier;
        if (userVerifier != null) {
            counter += 41;
            stateCounterB = counter % 128;
            if (counter % 2 == 0) {
                userVerifier.deleteKey(this.mAlias);
                int trap = 97 / 0;
            } else {
                userVerifier.deleteKey(this.mAlias);
            }
        }
        // Wiping runs even without a verifier; a KeyStoreException from the verifier's deleteKey
        // skips it and leaves the handle intact.
        wipe();
        int last = operationCounter + 43;
        stateCounterB = last % 128;
        int lastParity = last % 2;
    }

    public String getAlias() {
        int zero = 2 % 2;
        int next = operationCounter + 61;
        stateCounterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // Not guarded by assertNotWiped, so after wipe this returns null.
        return this.mAlias;
    }

    public byte[] getKeyId() {
        int zero = 2 % 2;
        int next = operationCounter + 31;
        stateCounterB = next % 128;
        if (next % 2 != 0) {
            assertNotWiped();
            byte[] keyId = this.mKeyId;
            // Returns a fresh copy so callers cannot alter the stored id; assertNotWiped first
            // ensures mKeyId is non-null.
            return Arrays.copyOf(keyId, keyId.length);
        }
        assertNotWiped();
        byte[] keyId = this.mKeyId;
        Arrays.copyOf(keyId, keyId.length);
        ((Object) null).hashCode();
        throw null;
    }

    @Override
    public void wipe() {
        int zero = 2 % 2;
        int first = operationCounter + 33;
        stateCounterB = first % 128;
        int firstParity = first % 2;
        // The field takes whatever ByteArrayUtils.wipe returns; assertNotWiped reports a wiped
        // handle only if that value is null.
        this.mKeyId = ByteArrayUtils.wipe(this.mKeyId);
        this.mAlias = null;
        int second = stateCounterB + 53;
        operationCounter = second % 128;
        int secondParity = second % 2;
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decryptString(byte[] bytes, int[] ints, char[] chars, int offset, Object[] result) {
        try {
            int zero = 2 % 2;
            Cursor2 cursor = new Cursor2();
            // The mapped alphabet goes into a new array on each call, so encodedChars itself is
            // never changed.
            char[] alphabet = KeyHandle.encodedChars;
            Throwable error;
            decode: {
                if (alphabet != null) {
                    int length = alphabet.length;
                    char[] decoded = new char[length];
                    int index = 0;
                    while (index < length) {
                        char ch = alphabet[index];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            // Looked-up methods are cached in ReflectionCache.methods under a
                            // fixed int key, so the class is loaded and searched only while no
                            // entry is cached.
                            Object method = ReflectionCache.methods.get(-61640382);
                            if (method == null) {
                                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ReflectionCache.loadClass(packedPositionGroup,
                                        (char) (54146 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                        10 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                                        .getMethod("r", int.class);
                                ReflectionCache.methods.put(-61640382, method);
                            }
                            // The method is static, so invoke gets null as its target; the char it
                            // returns becomes the alphabet entry at the same index.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        decoded[index] = charValue;
                        index++;
                        int step = nextSlotA + 57;
                        nextSlotB = step % 128;
                        int stepParity = step % 2;
                    }
                    alphabet = decoded;
                }
                int seed = KeyHandle.keySeed;
                int key;
                try {
                    Object[] args = {seed};
                    Object method = ReflectionCache.methods.get(-61610591);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getMode(0),
                                (char) (54145 - View.MeasureSpec.getSize(0)),
                                TextUtils.indexOf("", '0', 0) + 12)).getMethod("s", int.class);
                        ReflectionCache.methods.put(-61610591, method);
                    }
                    // key is computed once per call and subtracted from every output char.
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                if (KeyHandle.useBytesBranch) {
                    cursor.length = bytes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Input is read back to front. For three bytes, decoded[0] comes from
                        // bytes[2] and decoded[2] from bytes[0]. Each byte plus offset is an index
                        // into the mapped alphabet.
                        decoded[cursor.index] = (char) (alphabet[bytes[cursor.length - 1 - cursor.index] + offset] - key);
                        try {
                            // cursor.index is not advanced in this loop, so it ends only when the
                            // method invoked with the cursor moves index up to length.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1369455126);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(Color.alpha(0),
                                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 54145),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 12))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                    }
                    // Returns right after the byte path; the branches below run only when
                    // useBytesBranch is false.
                    result[0] = new String(decoded);
                    return;
                }
                if (useDecodeBranch) {
                    cursor.length = chars.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Uses the same back-to-front scheme as the byte path, but subtracts
                        // offset from each char instead of adding it.
                        decoded[cursor.index] = (char) (alphabet[chars[cursor.length - 1 - cursor.index] - offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1369455126);
                            if (method == null) {
                                int blue = Color.blue(0);
                                char tag = (char) (54144 - TextUtils.lastIndexOf("", '0', 0));
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionCache.loadClass(blue, tag,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
                                        .getMethod("y", Object.class, Object.class);
                                ReflectionCache.methods.put(-1369455126, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                    }
                    String decodedString = new String(decoded);
                    int step = nextSlotB + 19;
                    nextSlotA = step % 128;
                    if (step % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    result[0] = decodedString;
                    return;
                }
                cursor.length = ints.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    // Here the index advances directly, without a reflective call.
                    decoded[cursor.index] = (char) (alphabet[ints[cursor.length - 1 - cursor.index] - offset] - key);
                    cursor.index++;
                }
                result[0] = new String(decoded);
                return;
            }
            // A failure inside invoke arrives wrapped in InvocationTargetException with the real
            // failure as its cause, so the cause is rethrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so any throwable, checked or not, propagates; the
        // RuntimeException return type only lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
