/*
 * Public entry point for passcode authentication: the factory `of` hands the context and callback
 * to `PasscodeAuthenticatorImpl`, and the client later receives a `Keyboard` and a `Controller`
 * through `Callback.onStart`. `getLockoutExpiryTimestamp` builds an alias with `decode`, opens an
 * authenticator under that alias, reads the expiry from a `DoubleTimeRetryStrategy`, then wipes
 * it. `decode` turns each character through methods resolved once by reflection and cached in
 * `ReflectionCache.cache`. Any failure is rethrown unchecked through `sneakyThrow`.
 */
package com.welrotec.fido.uaf.authenticator.passcode;

import android.content.Context;
import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

import com.welrotec.fido.uaf.FidoException;
import com.welrotec.fido.uaf.authenticator.Authenticator;
import com.welrotec.fido.uaf.internal.authenticator.passcode.PasscodeAuthenticatorImpl;
import com.welrotec.fido.uaf.internal.authenticator.token.DoubleTimeRetryStrategy;

import java.lang.reflect.Method;

import util.codec.PointState;
import util.codec.ReflectionCache;

public abstract class PasscodeAuthenticator extends Authenticator {
  /**
   * Passed as the second argument to the cached transform method for every character `decode`
   * produces.
   */
  private static int decodeKey = 1202472595;

  /**
   * Handed to the client in `Callback.onStart`, next to the `Keyboard`, so the client can call
   * `cancel` on the running operation.
   */
  public interface Controller {
    void cancel();
  }

  /**
   * Implemented by the client to receive the start, success and error events of an authentication.
   */
  public abstract static class Callback {
    public abstract void onStart(Keyboard keyboard, Controller controller);

    public abstract void onSuccess();

    public abstract void onError(FidoException fidoException);
  }

  public static PasscodeAuthenticator of(Context context, Callback callback) {
    return PasscodeAuthenticatorImpl.of(context, callback);
  }

  /**
   * Returns only the expiry time; the authenticator opened here stays local and is wiped before
   * returning.
   */
  public static long getLockoutExpiryTimestamp() {
    int shift = 153 - AndroidCharacter.getMirror('0');
    int rotation = TextUtils.lastIndexOf("", '0', 0, 0) + 8;
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int length = 64 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
    String alias = decode(new char[]{}, shift, rotation, true, length).intern();
    com.welrotec.biometric.auth.passcode.PasscodeAuthenticator passcodeAuth =
        com.welrotec.biometric.auth.passcode.PasscodeAuthenticator.ofAlias(alias);
    DoubleTimeRetryStrategy retryStrategy = new DoubleTimeRetryStrategy(passcodeAuth);
    long expiryTime = retryStrategy.getExpiryTime();
    passcodeAuth.wipe();
    return expiryTime;
  }

  /**
   * Decodes an obfuscated string: shifts and transforms each character through a reflectively
   * loaded method, then optionally rotates and reverses the result.
   */
  private static String decode(char[] encoded, int shift, int rotation, boolean reverse, int length) {
    // `state` is shared with the reflective advance method, which receives it as both arguments;
    // nothing else in the loop changes `state.index`, so the loop ends only through that call.
    PointState state = new PointState();
    try {
      char[] decoded = new char[length];
      state.index = 0;
      while (state.index < length) {
        state.current = encoded[state.index];
        decoded[state.index] = (char) (shift + state.current);
        int position = state.index;
        // The method is resolved on first use and stored under this key, so later characters and
        // calls reuse it.
        Object transform = ReflectionCache.cache.get(1488302548);
        if (transform == null) {
          transform = ((Class<?>) ReflectionCache.resolveClass(-1 - android.os.Process.getGidForName(""),
              (char) (View.MeasureSpec.getMode(0) + 54145), Color.alpha(0) + 11))
              .getMethod("", int.class, int.class);
          ReflectionCache.cache.put(1488302548, transform);
        }
        // The transform result, cast to `Character`, replaces the shifted character in place.
        decoded[position] = (Character) ((Method) transform).invoke(null, (int) decoded[position], decodeKey);
        Object advance = ReflectionCache.cache.get(-887308328);
        if (advance == null) {
          advance = ((Class<?>) ReflectionCache.resolveClass(View.MeasureSpec.getSize(0),
              (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)), Color.blue(0) + 11))
              .getMethod("", Object.class, Object.class);
          ReflectionCache.cache.put(-887308328, advance);
        }
        ((Method) advance).invoke(null, state, state);
      }
      // Rotates left by `rotation`, which must not exceed `length`; for example, "abcde" with
      // rotation 2 gets "ab" moved to positions 3–4 and "cde" to 0–2, giving "cdeab".
      if (rotation > 0) {
        state.rotation = rotation;
        char[] copy = new char[length];
        System.arraycopy(decoded, 0, copy, 0, length);
        System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
        System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
      }
      if (reverse) {
        char[] reversed = new char[length];
        state.index = 0;
        while (state.index < length) {
          reversed[state.index] = decoded[length - state.index - 1];
          // Uses the same cache key as the first loop, so the advance method resolved there is
          // reused.
          Object advance = ReflectionCache.cache.get(-887308328);
          if (advance == null) {
            advance = ((Class<?>) ReflectionCache.resolveClass(KeyEvent.keyCodeFromString(""),
                (char) (TextUtils.indexOf("", "") + 54145), 11 - TextUtils.indexOf("", "", 0)))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.cache.put(-887308328, advance);
          }
          ((Method) advance).invoke(null, state, state);
        }
        decoded = reversed;
      }
      return new String(decoded);
    } catch (Throwable e) {
      // Reflective calls wrap failures in `InvocationTargetException`; taking the cause lets the
      // caller see the original exception.
      Throwable cause = e.getCause();
      throw sneakyThrow(cause != null ? cause : e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
