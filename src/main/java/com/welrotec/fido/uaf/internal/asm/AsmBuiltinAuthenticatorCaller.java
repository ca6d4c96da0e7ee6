/*
 * Adapts one in-process Authenticator to the AsmAuthenticatorCaller contract. getInfo and
 * getKeyIds pass straight through. Register, authenticate and deregister each first reject a null
 * request. They then let the UiCallbackSetter link the authenticator to the ASM environment, and
 * finally hand the request, together with a freshly built AuthenticatorOperationEnvironment, to
 * the authenticator. The messages for rejected arguments come from decodeString, which rebuilds a
 * string one character at a time using reflectively loaded methods cached in ReflectionCache.
 * Instances are created only through newInstance, which runs the private constructor's null check.
 */
package com.welrotec.fido.uaf.internal.asm;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.fido.uaf.internal.authenticator.Authenticator;
import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorOperationEnvironment;
import com.welrotec.fido.uaf.internal.authenticator.AuthenticatorResponseCallback;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorDeregisterRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorGetInfoRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorGetInfoResponse;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorRegisterRequest;
import com.welrotec.fido.uaf.internal.authenticator.message.AuthenticatorSignRequest;

import java.lang.reflect.Method;
import java.util.List;

import util.codec.ReflectionCache;
import util.codec.SizePair;

class AsmBuiltinAuthenticatorCaller implements AsmAuthenticatorCaller {
    /**
     * XORed with a fixed constant in decodeString to form the mask applied to every transformed
     * character value.
     */
    private static long decodeKey = -2241246239522228168L;
    /**
     * Created in the constructor and used by every operation before the authenticator is invoked.
     */
    private UiCallbackSetter uiCallbackSetter;
    private Authenticator authenticator;

    /**
     * Rejecting a null authenticator here means none of the forwarding methods needs its own null
     * check on the field.
     */
    private AsmBuiltinAuthenticatorCaller(Authenticator authentication) {
        if (authentication != null) {
            this.uiCallbackSetter = new UiCallbackSetterImpl();
            this.authenticator = authentication;
        } else {
            Object[] message = new Object[1];
            decodeString(new char[]{}, 58567 - (ViewConfiguration.getEdgeSlop() >> 16), message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
    }

    /**
     * Builds a new environment for each operation from the caller's completion callback plus the
     * Android context, common UI callback and authenticator, all read from asmOperationEnvironment
     * rather than from the field. A null asmOperationEnvironment fails here with
     * NullPointerException.
     */
    private AuthenticatorOperationEnvironment createAuthEnvironment(AsmOperationEnvironment asmOperationEnvironment, AuthenticatorResponseCallback processor) {
        final AuthenticatorOperationEnvironment authenticatorOperationEnvironment = new AuthenticatorOperationEnvironment.Builder(asmOperationEnvironment.getAndroidContext())
                .completionCallback(processor)
                .uiCallback(asmOperationEnvironment.getUiCallbacks().commonUiCallback)
                .authenticator(asmOperationEnvironment.getAuthenticator())
                .build();
        return authenticatorOperationEnvironment;
    }

    static AsmBuiltinAuthenticatorCaller newInstance(Authenticator authenticator) {
        return new AsmBuiltinAuthenticatorCaller(authenticator);
    }

    @Override
    public void register(AuthenticatorRegisterRequest request, AuthenticatorResponseCallback processor,
                         AsmOperationEnvironment asmOperationEnvironment) {
        if (request != null) {
            // The UI setter always runs before the operation starts; authenticate and deregister
            // keep the same order.
            uiCallbackSetter.set(this.authenticator, asmOperationEnvironment);
            // Returns immediately; the result is delivered through processor, which becomes the
            // completion callback of the built environment.
            authenticator.register(request, createAuthEnvironment(asmOperationEnvironment, processor));
        } else {
            Object[] message = new Object[1];
            decodeString(new char[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 57108, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
    }

    @Override
    public void authenticate(AuthenticatorSignRequest request, AuthenticatorResponseCallback processor,
                             AsmOperationEnvironment asmOperationEnvironment) {
        if (request != null) {
            uiCallbackSetter.set(this.authenticator, asmOperationEnvironment);
            // An authentication request maps onto the authenticator's sign operation.
            authenticator.sign(request, createAuthEnvironment(asmOperationEnvironment, processor));
        } else {
            Object[] message = new Object[1];
            decodeString(new char[]{}, 57106 - TextUtils.indexOf("", '0', 0), message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
    }

    @Override
    public void deregister(AuthenticatorDeregisterRequest request, AuthenticatorResponseCallback processor,
                           AsmOperationEnvironment asmOperationEnvironment) {
        if (request != null) {
            uiCallbackSetter.set(this.authenticator, asmOperationEnvironment);
            authenticator.deregister(request, createAuthEnvironment(asmOperationEnvironment, processor));
        } else {
            Object[] message = new Object[1];
            decodeString(new char[]{}, 57107 - (KeyEvent.getMaxKeyCode() >> 16), message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
    }

    /**
     * Forwarded unchanged; unlike the three operations, no null check is made on the request.
     */
    @Override
    public AuthenticatorGetInfoResponse getInfo(Context context, AuthenticatorGetInfoRequest getInfoRequest) {
        return authenticator.getInfo(context, getInfoRequest);
    }

    @Override
    public List<byte[]> getKeyIds(Context context, short authenticatorIndex, byte[] userIdOrNull, String keyType) {
        return authenticator.getKeyIds(context, authenticatorIndex, userIdOrNull, keyType);
    }

    /**
     * Decodes an encoded string with the given seed and stores it in {@code result[0]}.
     * The per-character transform and the index step are looked up reflectively and cached.
     */
    private static void decodeString(char[] encoded, int seed, Object[] result) {
        try {
            // The SizePair carries the seed and the running index and is passed to both reflective
            // methods. Only those methods can change state.index, so each loop ends only because
            // the step method advances it.
            SizePair state = new SizePair();
            state.seed = seed;
            int length = encoded.length;
            // Holds one transformed value per input character; the first pass fills it and the
            // second narrows each value to a char.
            long[] values = new long[length];
            state.index = 0;
            while (state.index < encoded.length) {
                int index = state.index;
                char current = encoded[state.index];
                Object[] transformArgs = new Object[3];
                transformArgs[2] = state;
                transformArgs[1] = state;
                transformArgs[0] = (int) current;
                // The method is resolved through ReflectionCache.loadClass only on a cache miss
                // and stored under the same key, so later characters and later calls reuse it.
                Object transform = ReflectionCache.methods.get(1805159722);
                if (transform == null) {
                    transform = ((Class<?>) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0, 0),
                            (char) (54144 - TextUtils.lastIndexOf("", '0', 0)),
                            11 - KeyEvent.keyCodeFromString("")))
                            .getMethod("", int.class, Object.class, Object.class);
                    ReflectionCache.methods.put(1805159722, transform);
                }
                long value = (Long) ((Method) transform).invoke(null, transformArgs);
                // decodeKey and the constant never change, so every character is XORed with the
                // same mask.
                values[index] = value ^ (decodeKey ^ 0x827af114ba35298fL);

                Object[] stepArgs = {state, state};
                Object step = ReflectionCache.methods.get(-463661606);
                if (step == null) {
                    step = ((Class<?>) ReflectionCache.loadClass(Color.red(0),
                            (char) (54144 - TextUtils.indexOf("", '0', 0, 0)),
                            (KeyEvent.getMaxKeyCode() >> 16) + 11))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.methods.put(-463661606, step);
                }
                ((Method) step).invoke(null, stepArgs);
            }

            // The second pass resets the shared index to zero and keeps only the low 16 bits of
            // each value, through the long-to-int-to-char casts.
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < encoded.length) {
                decoded[state.index] = (char) (int) values[state.index];
                Object[] stepArgs = {state, state};
                Object step = ReflectionCache.methods.get(-463661606);
                if (step == null) {
                    step = ((Class<?>) ReflectionCache.loadClass(-1 - TextUtils.indexOf("", '0', 0, 0),
                            (char) (54145 - TextUtils.indexOf("", "", 0, 0)),
                            11 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                            .getMethod("", Object.class, Object.class);
                    ReflectionCache.methods.put(-463661606, step);
                }
                ((Method) step).invoke(null, stepArgs);
            }
            // Written into the caller's array instead of being returned; callers read message[0]
            // and cast it to String.
            result[0] = new String(decoded);
        } catch (Throwable e) {
            // Report the exception thrown inside the reflective call rather than its wrapper.
            Throwable cause = e.getCause();
            // Any throwable with a cause is unwrapped one level, not only reflective wrappers.
            // rethrow lets checked exceptions escape without being declared.
            throw rethrow(cause != null ? cause : e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is rethrown without wrapping. The
        // RuntimeException return type exists only so callers can write throw rethrow(...); the
        // method never returns normally.
        throw (T) thrown;
    }
}
