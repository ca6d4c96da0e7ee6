/*
 * Each operation builds one secure channel, sets its arguments, invokes it and disposes it in
 * finally, so the channel's native buffers are freed whether the call returns or throws. generate
 * and sign take the native pointer out of an AuthObjectImpl and turn a non-zero code into a
 * RuntimeException. remove reports the outcome as a boolean instead.
 */
package com.welrotec.biometric.crypto.internal;

import com.sun.jna.Pointer;
import com.welrotec.biometric.core.CErrorCode;
import com.welrotec.biometric.core.sc.GBKeyPairGenGenerateSecureChannel;
import com.welrotec.biometric.core.sc.GBKeyPairSignerSignSecureChannel;
import com.welrotec.biometric.core.sc.GBRemoveAssetSecureChannel;
import com.welrotec.biometric.crypto.KeyPairManager;
import com.welrotec.biometric.crypto.auth.AuthObject;
import com.welrotec.biometric.crypto.internal.auth.AuthObjectImpl;
import com.welrotec.biometric.crypto.internal.util.ByteArrayUtils;

/**
 * The key pairs live on the native side, each under its alias: generate makes one and hands back
 * its public key, sign signs with it, remove deletes it. Generating and signing need the AuthObject
 * of a successful authentication.
 */
public class KeyPairManagerImpl extends KeyPairManager {

    @Override
    public byte[] generate(String kId, AuthObject authObject) {
        // Null arguments fail here, before any native buffer is allocated.
        if (kId == null || authObject == null) {
            throw new IllegalArgumentException("kId, authObject");
        }
        GBKeyPairGenGenerateSecureChannel generate = new GBKeyPairGenGenerateSecureChannel();
        try {
            // The cast means only an AuthObjectImpl is accepted; any other AuthObject subclass
            // fails with ClassCastException.
            generate.setAuthObjectPointerValue(((AuthObjectImpl) authObject).getNativePointer());
            generate.setAliasString(kId);
            generate.setOutPublicKeyObjectBuffer();
            int result = generate.invoke();
            if (result != CErrorCode.GB_ERROR_NONE.getErrorCode()) {
                throw new RuntimeException("key pair generation failed: " + result);
            }
            // The public key is read from the output buffer while the channel is still alive,
            // before dispose runs in finally.
            return ByteArrayUtils.pointerToBytes(generate.getOutPublicKeyPointerValue());
        } finally {
            generate.dispose();
        }
    }

    @Override
    public boolean remove(String kId, String authObject) {
        if (kId == null || authObject == null) {
            throw new IllegalArgumentException("kId, authObject");
        }
        GBRemoveAssetSecureChannel remove = new GBRemoveAssetSecureChannel();
        try {
            // kId is passed as the subalias and the authObject string as the alias. A non-zero
            // code returns false rather than throwing.
            remove.setSubaliasString(kId);
            remove.setAliasString(authObject);
            return remove.invoke() == CErrorCode.GB_ERROR_NONE.getErrorCode();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        } finally {
            remove.dispose();
        }
    }

    @Override
    public byte[] sign(String kId, AuthObject authObject, byte[] m) {
        if (kId == null || authObject == null || m == null) {
            throw new IllegalArgumentException("kId, authObject, m");
        }
        GBKeyPairSignerSignSecureChannel sign = new GBKeyPairSignerSignSecureChannel();
        try {
            // The message bytes are turned into a native pointer that is passed as the data
            // argument; the signature is read back before dispose.
            Pointer data = ByteArrayUtils.bytesToPointer(m);
            sign.setAuthObjectPointerValue(((AuthObjectImpl) authObject).getNativePointer());
            sign.setAliasString(kId);
            sign.setDataPointerValue(data);
            sign.setSignatureObjectBuffer();
            int result = sign.invoke();
            if (result != CErrorCode.GB_ERROR_NONE.getErrorCode()) {
                throw new RuntimeException("signing failed: " + result);
            }
            return ByteArrayUtils.pointerToBytes(sign.getSignaturePointerValue());
        } finally {
            sign.dispose();
        }
    }
}
