/*
 * Holds the four inputs of an ASM register request (app ID, username, final challenge parameters
 * and attestation type) in final fields and writes them into a FidoJsonObject through toJson.
 * Instances come only from newInstance, which calls the private constructor that rejects any null
 * argument. Every JSON key and every error message is produced at run time by decode, which reads
 * the key fields that initKeys sets, so the static initializer calls initKeys before any decode.
 * Most methods advance two static counters, stepIndex and stepCounter, modulo 128, and all
 * instances share them.
 */
package com.welrotec.fido.uaf.internal.message.asm.object;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.fido.uaf.internal.message.asm.AsmRequestObject;
import com.welrotec.fido.uaf.internal.message.json.FidoJson;
import com.welrotec.fido.uaf.internal.message.json.FidoJsonObject;
import com.welrotec.fido.uaf.internal.util.CompareUtils;

import java.lang.reflect.Method;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

/**
 * FIDO ASM RegisterIn request object.
 */
public class RegisterIn implements AsmRequestObject {

  // Counters that drive the control flow checks of the string decoder.
  private static int decodeStepA;
  /**
   * Moves together with decodeStepA on each decode iteration, by 9 and 91 in turn, so the pair
   * advances 100 per char modulo 128: from A=0, B becomes 9 and A becomes 100.
   */
  private static int decodeStepB = 1;
  // Key material of the string decoder, set by initKeys().
  private static long keyLong2;
  /**
   * These stay zero until initKeys runs, and decode folds them into each output char, so calling
   * decode earlier gives different characters.
   */
  private static int keyInt4;
  private static char keyChar2;
  // Counters that drive the control flow checks of the other members.
  private static int stepCounter = 1;

  /**
   * Each of these four constants is assigned exactly once, from decode in the static initializer;
   * intern() makes it share one instance with any equal interned string.
   */
  private static final String KEY_USERNAME;
  private static final String KEY_FINAL_CHALLENGE;
  private static final String KEY_ATTESTATION_TYPE;
  private static final String KEY_APP_ID;

  /**
   * Every assignment takes a value modulo 128 of a non-negative sum, so it stays within 0..127, as
   * stepCounter does.
   */
  private static int stepIndex;

  /**
   * These are set only after all four null checks pass, so a constructed instance never holds
   * null.
   */
  private final String mAppID;
  private final String mUsername;
  private final String mFinalChallengeParams;
  private final Short mAttestationType;

  static {
    // This must run first because decode reads keyLong2, keyInt4 and keyChar2, which are zero
    // until initKeys assigns them.
    initKeys();
    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    // The ternary maps the timeout to its sign, -1, 0 or 1, so the offset is 1 minus that: a
    // timeout of 500 gives sign 1 and offset 0.
    KEY_USERNAME = decode(new char[] {  }, new char[] {  },
        1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), new char[] {  },
        (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
    KEY_FINAL_CHALLENGE = decode(new char[] {  }, new char[] {  },
        ViewConfiguration.getMinimumFlingVelocity() >> 16, new char[] {  },
        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 27364)).intern();
    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
    KEY_ATTESTATION_TYPE = decode(new char[] {  }, new char[] {  },
        (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) - 1254169025, new char[] {  },
        (char) (21135 - TextUtils.indexOf("", ""))).intern();
    KEY_APP_ID = decode(new char[] {  }, new char[] {  },
        TextUtils.indexOf("", "", 0, 0) - 2142456788, new char[] {  },
        (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 31381)).intern();
    // stepCounter's initializer runs before this block, so step is 1 + 35 = 36 and stepIndex
    // becomes 36.
    int step = stepCounter + 35;
    stepIndex = step % 128;
    int parity = step % 2;
  }

  /**
   * Checks appId, username, finalChallengeParams and attestationType in that order and throws
   * IllegalArgumentException with a decoded message at the first null, so no instance with a null
   * field is created.
   */
  private RegisterIn(String appId, String username, String finalChallengeParams,
                     Short attestationType) {

    if (appId == null) {
      String message = decode(new char[] {  }, new char[] {  },
          -85241576 - (ViewConfiguration.getScrollBarSize() >> 8), new char[] {  },
          (char) (android.os.Process.myPid() >> 22)).intern();
      int zero = 2 % 2;
      int step = stepCounter + 107;
      stepIndex = step % 128;
      int parity = step % 2;
      throw new IllegalArgumentException(message);
    }

    if (username == null) {
      int offset = TextUtils.lastIndexOf("", '0') + 1;
      long cpuTime = android.os.Process.getElapsedCpuTime();
      String message = decode(new char[] {  }, new char[] {  }, offset, new char[] {  },
          (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1)).intern();
      int zero = 2 % 2;
      int step = stepCounter + 107;
      stepIndex = step % 128;
      if (step % 2 != 0) {
        Object[] args = new Object[1];
        args[1] = message;
      }
      throw new IllegalArgumentException(message);
    }

    if (finalChallengeParams == null) {
      int offset = View.resolveSize(0, 0);
      float minVolume = AudioTrack.getMinVolume();
      throw new IllegalArgumentException(decode(new char[] {  }, new char[] {  }, offset, new char[] {  },
          (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 47719)).intern());
    }

    int counter = stepCounter;
    int step = counter + 103;
    stepIndex = step % 128;
    if (step % 2 != 0) {
      int fault = 51 / 0;
    }

    if (attestationType == null) {
      String message = decode(new char[] {  }, new char[] {  },
          (android.os.Process.myPid() >> 22) - 131785037, new char[] {  },
          (char) (1746 - (ViewConfiguration.getPressedStateDuration() >> 16))).intern();
      int zero = 2 % 2;
      throw new IllegalArgumentException(message);
    }

    mAppID = appId;
    mUsername = username;
    mFinalChallengeParams = finalChallengeParams;
    mAttestationType = attestationType;
    counter += 81;
    stepIndex = counter % 128;
    int parity = counter % 2;
  }

  /**
   * This is the only way to get an instance, since the constructor is private. The arguments are
   * passed on unchanged, so a null argument surfaces as the constructor's
   * IllegalArgumentException.
   */
  public static RegisterIn newInstance(String appId, String username, String finalChallengeParams,
                                       Short attestationType) {
    int zero = 2 % 2;
    RegisterIn registerIn = new RegisterIn(appId, username, finalChallengeParams, attestationType);
    int step = stepIndex + 75;
    stepCounter = step % 128;
    if (step % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return registerIn;
  }

  /**
   * Returns the app ID stored at construction; the counter updates around the read do not change
   * the returned value.
   */
  public String appID() {
    int zero = 2 % 2;
    int counter = stepCounter;
    int step = counter + 47;
    stepIndex = step % 128;
    int parity = step % 2;
    String appId = mAppID;
    int nextStep = counter + 93;
    stepIndex = nextStep % 128;
    int nextParity = nextStep % 2;
    return appId;
  }

  public String username() {
    int zero = 2 % 2;
    int step = stepCounter + 13;
    int index = stepIndex = step % 128;
    int parity = step % 2;
    String username = mUsername;
    int nextStep = index + 123;
    stepCounter = nextStep % 128;
    if (nextStep % 2 == 0) {
      int fault = 27 / 0;
    }
    return username;
  }

  public String finalChallenge() {
    int zero = 2 % 2;
    int step = stepCounter + 73;
    stepIndex = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return mFinalChallengeParams;
  }

  public Short attestationType() {
    int zero = 2 % 2;
    int step = stepCounter + 13;
    stepIndex = step % 128;
    if (step % 2 != 0) {
      throw null;
    }
    return mAttestationType;
  }

  @Override
  public boolean equals(Object o) {
    int zero = 2 % 2;
    int step = stepIndex + 81;
    int index = step % 128;
    stepCounter = index;
    int parity = step % 2;
    boolean result = false;
    boolean same = true;
    if (this == o) {
      int nextStep = index + 57;
      stepIndex = nextStep % 128;
      if (nextStep % 2 != 0) {
        same = false;
      }
      index += 53;
      stepIndex = index % 128;
      if (index % 2 != 0) {
        int fault = 70 / 0;
      }
      return same;
    }

    if (!CompareUtils.isSameType(this, o)) {
      return false;
    }

    RegisterIn that = (RegisterIn) o;

    if (CompareUtils.equals(mAppID, that.mAppID)
        && CompareUtils.equals(mUsername, that.mUsername)
        && CompareUtils.equals(mFinalChallengeParams, that.mFinalChallengeParams)) {
      int nextStep = stepIndex + 79;
      stepCounter = nextStep % 128;
      int nextParity = nextStep % 2;
      if (CompareUtils.equals(mAttestationType, that.mAttestationType)) {
        result = true;
      }
    }
    return result;
  }

  @Override
  public int hashCode() {
    int zero = 2 % 2;
    int step = stepCounter + 79;
    stepIndex = step % 128;
    int parity = step % 2;
    int hash = CompareUtils.hashCode(mAppID, mUsername, mFinalChallengeParams, mAttestationType);
    int nextStep = stepIndex + 87;
    stepCounter = nextStep % 128;
    if (nextStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return hash;
  }

  @Override
  public FidoJson toJson() {
    int zero = 2 % 2;
    int step = stepCounter + 41;
    stepIndex = step % 128;
    int parity = step % 2;
    FidoJsonObject object = FidoJsonObject.newInstance();
    object.put(decode(new char[] {  }, new char[] {  },
        -2142456789 - (byte) KeyEvent.getModifierMetaStateMask(), new char[] {  },
        (char) (31381 - (ViewConfiguration.getJumpTapTimeout() >> 16))).intern(), mAppID);
    // The length of the zero vector is 0, so the sign expression yields offset 0.
    float length = PointF.length(0.0F, 0.0F);
    object.put(decode(new char[] {  }, new char[] {  },
        length > 0.0F ? 1 : length == 0.0F ? 0 : -1, new char[] {  },
        (char) TextUtils.indexOf("", "")).intern(), mUsername);
    object.put(decode(new char[] {  }, new char[] {  },
        TextUtils.lastIndexOf("", '0') + 1, new char[] {  },
        (char) (27364 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern(), mFinalChallengeParams);
    object.put(decode(new char[] {  }, new char[] {  },
        -1254169025 - (ViewConfiguration.getScrollDefaultDelay() >> 16), new char[] {  },
        (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 21135)).intern(), mAttestationType);
    int nextStep = stepIndex + 117;
    stepCounter = nextStep % 128;
    if (nextStep % 2 == 0) {
      ((Object) null).hashCode();
      throw null;
    }
    return object;
  }

  /**
   * Decodes an encoded string constant.
   */
  private static String decode(char[] encoded, char[] key, int offset, char[] table, char mask) {
    try {
      int zero = 2 % 2;
      ColorCode state = new ColorCode();
      int keyLength = key.length;
      char[] keyCopy = new char[keyLength];
      int tableLength = table.length;
      char[] tableCopy = new char[tableLength];
      System.arraycopy(key, 0, keyCopy, 0, keyLength);
      System.arraycopy(table, 0, tableCopy, 0, tableLength);
      // Besides the arrays, mask and offset are the only per-call inputs, so the same arrays with
      // a different mask or offset give a different string.
      keyCopy[0] ^= mask;
      tableCopy[2] += (char) offset;
      int length = encoded.length;
      char[] result = new char[length];
      state.index = 0;
      while (state.index < length) {
        int step = decodeStepA + 9;
        decodeStepB = step % 128;
        int parity = step % 2;
        int first;
        int second;
        char mixed;
        try {
          Object[] firstArgs = {state};
          // Each reflective Method is looked up once under a fixed integer id and cached in
          // ReflectionCache.methods, so later calls skip loadClass and getMethod.
          Object firstMethod = ReflectionCache.methods.get(-1010293658);
          if (firstMethod == null) {
            firstMethod = ((Class<?>) ReflectionCache.loadClass(android.os.Process.myPid() >> 22,
                (char) (54193 - AndroidCharacter.getMirror('0')),
                10 - TextUtils.indexOf("", '0', 0))).getMethod("", Object.class);
            ReflectionCache.methods.put(-1010293658, firstMethod);
          }
          // first indexes tableCopy, and second indexes both keyCopy and tableCopy, so both must
          // fall inside those arrays' bounds.
          first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);

          Object[] secondArgs = {state};
          Object secondMethod = ReflectionCache.methods.get(-1221644571);
          if (secondMethod == null) {
            secondMethod = ((Class<?>) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                (char) (54145 - TextUtils.indexOf("", "", 0, 0)),
                TextUtils.getOffsetAfter("", 0) + 11)).getMethod("", Object.class);
            ReflectionCache.methods.put(-1221644571, secondMethod);
          }
          second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);

          // The key position cycles with the char index: index 5 reads keyCopy[5 % 4], which is
          // keyCopy[1].
          int keyFactor = keyCopy[state.index % 4] * 32718;
          char tableChar = tableCopy[first];
          Object[] updateArgs = {state, keyFactor, (int) tableChar};
          Object updateMethod = ReflectionCache.methods.get(2000121538);
          if (updateMethod == null) {
            updateMethod = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                (char) (54145 - Color.red(0)), 11 - KeyEvent.keyCodeFromString("")))
                .getMethod("", Object.class, int.class, int.class);
            ReflectionCache.methods.put(2000121538, updateMethod);
          }
          ((Method) updateMethod).invoke(null, updateArgs);

          int secondFactor = keyCopy[second] * 32718;
          char secondTableChar = tableCopy[first];
          Object[] mixArgs = {secondFactor, (int) secondTableChar};
          Object mixMethod = ReflectionCache.methods.get(600798867);
          if (mixMethod == null) {
            long cpuTime = android.os.Process.getElapsedCpuTime();
            float complexValue = TypedValue.complexToFloat(0);
            long realtime = SystemClock.elapsedRealtime();
            mixMethod = ((Class<?>) ReflectionCache.loadClass(1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                (char) ((complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 54145),
                (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 10))
                .getMethod("", int.class, int.class);
            ReflectionCache.methods.put(600798867, mixMethod);
          }
          mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
        } catch (Throwable error) {
          Throwable cause = error.getCause();
          if (cause != null) {
            throw cause;
          }
          throw error;
        }
        // Writing back into tableCopy and keyCopy makes each later char depend on the earlier
        // ones, so chars must be produced strictly in order.
        tableCopy[second] = mixed;
        keyCopy[second] = state.value;
        int position = state.index;
        char encodedChar = encoded[state.index];
        // The long, int and char key fields are each XORed with the same 64-bit constant,
        // narrowed, and combined with the updated key entry and the encoded char. The final cast
        // keeps only the low 16 bits.
        result[position] = (char) (int) (keyCopy[second] ^ encodedChar ^ (keyLong2 ^ 0xe5e44f5cf60c45beL)
            ^ (int) (keyInt4 ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (keyChar2 ^ 0xe5e44f5cf60c45beL));
        state.index++;
        int nextStep = decodeStepB + 91;
        decodeStepA = nextStep % 128;
        int nextParity = nextStep % 2;
      }
      return new String(result);
    } catch (Throwable error) {
      // Any failure, checked or not, leaves decode as an unchecked throw, so decode declares no
      // exceptions. Inside the static initializer, such a throw surfaces as
      // ExceptionInInitializerError.
      throw sneakyThrow(error);
    }
  }

  /**
   * Package-private and called from the static initializer; calling it again only rewrites the
   * same three values.
   */
  static void initKeys() {
    keyLong2 = -514162497000934216L;
    keyInt4 = -166967874;
    keyChar2 = '\u45be';
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
