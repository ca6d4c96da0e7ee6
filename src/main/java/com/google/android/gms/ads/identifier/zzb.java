/*
 * Reads values from a SharedPreferences object obtained through the Google Play services remote
 * context, and falls back to defaults when that object cannot be obtained or read. The constructor
 * resolves the remote context and decodes a preferences name with decodeChars. It decodes a class
 * name and a method name with decodeString, invokes that method on the context, and stores the
 * result in zzs. On any failure it logs a warning and leaves zzs null. The getters read zzs and
 * return fixed fallbacks when it is null or throws. Both decoders resolve their helper methods
 * once and reuse them through ReflectionCache.methodCache.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.GooglePlayServicesUtilLight;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;
import util.codec.SizePair;

public final class zzb {
  /**
   * stepA and stepB are updated only by decodeChars, each written as (other + constant) % 128, so
   * both stay below 128.
   */
  private static int stepA;
  private static int stepB = 1;
  /**
   * Assigned by initKeys from the static block. decodeString XORs every decoded value with this
   * key combined with a fixed constant, so it must be set before any decode.
   */
  private static long decodeKey;
  /**
   * The constructor and getters update cursorA and cursorB as (other + constant) % 128. Several
   * paths throw null depending on the parity of the step, so the order of earlier calls decides
   * which paths complete.
   */
  private static int cursorA;
  private static int cursorB = 1;
  /**
   * decodeChars reads this shared table starting at offset, so each offset + count used must lie
   * within it.
   */
  private static char[] encodedChars;
  /**
   * Passed as the seed argument to the reflected mixing call for every character in decodeChars.
   */
  private static long hashSeed;
  /**
   * Null when the remote context was missing or the reflected lookup failed. Every getter checks
   * it and returns its fallback when it is null.
   */
  private SharedPreferences zzs;

  static {
    // Runs first so that decodeKey is in place before any decodeString call reads it.
    zzb.initKeys();
    zzb.encodedChars = new char[]{};
    zzb.hashSeed = -7165680940287037837L;
  }

  // Decodes the given characters with the given key; the resulting string is stored in result[0].
  private static void decodeString(char[] chars, int key, Object[] result) {
    try {
      // pair holds the loop index in first and the key in second. The same object is passed to
      // every reflected call.
      SizePair pair = new SizePair();
      pair.second = key;
      int length = chars.length;
      long[] decoded = new long[length];
      pair.first = 0;
      Throwable error;
      while (true) {
        // First pass: each char becomes a long through a reflected call taking (char code, pair,
        // pair), which is then XOR-ed with the key. pair.first changes only inside the reflected
        // advance call, so the loop ends only when that call moves it to chars.length.
        if (pair.first >= chars.length) {
          char[] output = new char[length];
          pair.first = 0;
          while (true) {
            if (pair.first >= chars.length) {
              result[0] = new String(output);
              return;
            }
            // Second pass narrows each long back to a char, so any bits above the low 16 are
            // dropped.
            output[pair.first] = (char) (int) decoded[pair.first];
            try {
              Object[] args = {pair, pair};
              // The Method is resolved once per integer id and cached. The class comes from
              // ReflectionCache.loadClass with arguments computed from platform calls, and the
              // method is looked up with two Object parameters.
              Object method = ReflectionCache.methodCache.get(-463661606);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0),
                    (char) (54145 - TextUtils.getCapsMode("", 0, 0)),
                    KeyEvent.keyCodeFromString("") + 11)).getMethod("", Object.class, Object.class);
                ReflectionCache.methodCache.put(-463661606, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break;
            }
          }
          break;
        }
        int index = pair.first;
        char current = chars[pair.first];
        long value;
        try {
          Object[] args = new Object[3];
          args[2] = pair;
          args[1] = pair;
          args[0] = (int) current;
          Object method = ReflectionCache.methodCache.get(1805159722);
          if (method == null) {
            int resolvedSize = View.resolveSizeAndState(0, 0, 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            method = ((Class) ReflectionCache.loadClass(resolvedSize,
                (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 54144),
                TextUtils.getTrimmedLength("") + 11))
                .getMethod("", int.class, Object.class, Object.class);
            ReflectionCache.methodCache.put(1805159722, method);
          }
          value = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          error = e;
          break;
        }
        // XOR is its own inverse, so the stored value is v ^ decodeKey ^ constant for whatever
        // long v the helper returned.
        decoded[index] = value ^ (zzb.decodeKey ^ 0x827af114ba35298fL);
        try {
          Object[] args = {pair, pair};
          Object method = ReflectionCache.methodCache.get(-463661606);
          if (method == null) {
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            method = ((Class) ReflectionCache.loadClass(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1,
                (char) (54145 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                TextUtils.getOffsetAfter("", 0) + 11)).getMethod("", Object.class, Object.class);
            ReflectionCache.methodCache.put(-463661606, method);
          }
          ((Method) method).invoke(null, args);
          continue;
        } catch (Throwable e) {
          error = e;
        }
        break;
      }
      // Reached only after a reflected call fails. Method.invoke wraps the helper's exception in
      // InvocationTargetException, so the cause is thrown when present to surface the original
      // error.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      // rethrow lets the checked Throwable escape even though this method declares no throws
      // clause.
      throw rethrow(thrown);
    }
  }

  // Decodes count characters of encodedChars starting at offset; the resulting string is stored in result[0].
  private static void decodeChars(int offset, char charKey, int count, Object[] result) {
    try {
      int unused = 2 % 2;
      ScanOptions state = new ScanOptions();
      long[] decoded = new long[count];
      state.index = 0;
      Throwable error;
      while (true) {
        if (state.index < count) {
          int index = state.index;
          // offset and count select one substring of encodedChars, and each character is read at
          // offset + state.index.
          char current = encodedChars[offset + state.index];
          long value;
          try {
            Object[] args = {(int) current};
            Object method = ReflectionCache.methodCache.get(-61670173);
            if (method == null) {
              int packedChild = -1 - ExpandableListView.getPackedPositionChild(0L);
              long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
              method = ((Class) ReflectionCache.loadClass(packedChild,
                  (char) (54146 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                  10 - android.os.Process.getGidForName(""))).getMethod("", int.class);
              ReflectionCache.methodCache.put(-61670173, method);
            }
            // Each char is first widened to a long by one reflected call. A second call then mixes
            // that long with its position, hashSeed and charKey, using parameters (long, long,
            // long, int).
            value = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break;
          }
          long position = state.index;
          long seed = zzb.hashSeed;
          long mixed;
          try {
            Object[] args = new Object[4];
            args[3] = (int) charKey;
            args[2] = seed;
            args[1] = position;
            args[0] = value;
            Object method = ReflectionCache.methodCache.get(1857306722);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                  (char) ((android.os.Process.myPid() >> 22) + 54145),
                  TextUtils.lastIndexOf("", '0', 0, 0) + 12))
                  .getMethod("", long.class, long.class, long.class, int.class);
              ReflectionCache.methodCache.put(1857306722, method);
            }
            mixed = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break;
          }
          decoded[index] = mixed;
          try {
            // state.index changes only inside this reflected call, which receives state twice.
            // Both loops depend on it to reach count.
            Object[] args = {state, state};
            Object method = ReflectionCache.methodCache.get(-281088283);
            if (method == null) {
              method = ((Class) ReflectionCache.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                  (char) (54145 - (android.os.Process.myTid() >> 22)), 11 - Color.green(0)))
                  .getMethod("", Object.class, Object.class);
              ReflectionCache.methodCache.put(-281088283, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break;
          }
          // Advances the counter pair, leaving stepB at (stepA + 11) % 128.
          int step = stepA + 11;
          stepB = step % 128;
          int parity = step % 2;
          continue;
        }
        // Second pass: converts each mixed long to a char and builds the result string once
        // state.index reaches count.
        char[] output = new char[count];
        state.index = 0;
        int step = stepB + 7;
        stepA = step % 128;
        int parity = step % 2;
        while (true) {
          if (state.index >= count) {
            result[0] = new String(output);
            return;
          }
          int innerStep = stepB + 113;
          stepA = innerStep % 128;
          int innerParity = innerStep % 2;
          output[state.index] = (char) (int) decoded[state.index];
          try {
            Object[] args = {state, state};
            Object method = ReflectionCache.methodCache.get(-281088283);
            if (method == null) {
              long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
              method = ((Class) ReflectionCache.loadClass(1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                  (char) (AndroidCharacter.getMirror('0') + 54097),
                  (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11))
                  .getMethod("", Object.class, Object.class);
              ReflectionCache.methodCache.put(-281088283, method);
            }
            ((Method) method).invoke(null, args);
          } catch (Throwable e) {
            error = e;
            break;
          }
        }
        break;
      }
      // Reached only after a reflected call fails. The wrapped cause is preferred so callers see
      // the helper's own exception.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Assigns decodeKey. The static initializer calls it before any string is decoded.
   */
  static void initKeys() {
    zzb.decodeKey = 1397096669422077501L;
  }

  /**
   * Returns the stored string for key, or defValue when zzs is null or the read fails. On failure
   * it logs a warning whose tag and message are decoded from slices of encodedChars.
   */
  final String getString(String key, String defValue) {
    int unused = 2 % 2;
    // Worked example from the initial state: cursorA 0 gives step 117, which is odd, so there is
    // no throw and cursorB becomes 117. If zzs is null, next becomes 117 + 47 = 164, which is
    // even, so defValue is returned.
    int step = zzb.cursorA + 117;
    int next = step % 128;
    zzb.cursorB = next;
    if (step % 2 == 0) {
      throw null;
    }
    try {
      SharedPreferences preferences = this.zzs;
      if (preferences != null) {
        // SharedPreferences.getString throws ClassCastException when the stored value is not a
        // string. The catch below logs that exception and returns defValue.
        return preferences.getString(key, defValue);
      }
    } catch (Throwable e) {
      // The offset, key and length for each decodeChars call are computed from platform calls. The
      // decoded tag and message are interned before being logged along with the exception.
      float maxVolume = AudioTrack.getMaxVolume();
      int tagOffset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 15;
      char tagKey = (char) Color.argb(0, 0, 0, 0);
      int tagLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 11;
      Object[] tagResult = new Object[1];
      decodeChars(tagOffset, tagKey, tagLength, tagResult);
      String tag = ((String) tagResult[0]).intern();
      int messageOffset = 65 - (ViewConfiguration.getTouchSlop() >> 8);
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      char messageKey = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
      int messageLength = 43 - KeyEvent.normalizeMetaState(0);
      Object[] messageResult = new Object[1];
      decodeChars(messageOffset, messageKey, messageLength, messageResult);
      Log.w(tag, ((String) messageResult[0]).intern(), e);
      return defValue;
    }
    next += 47;
    zzb.cursorA = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return defValue;
  }

  final float getFloat(String key, float value) {
    int unused = 2 % 2;
    // The labelled block separates the null-preferences exit, which jumps to the end, from a
    // successful read, which returns from inside the block.
    noPreferences: {
      float stored;
      try {
        SharedPreferences preferences = this.zzs;
        if (preferences == null) {
          break noPreferences;
        }
        // Reads with a default of 0.0F. A stored value of another type raises ClassCastException,
        // which is handled below by logging and returning 0.0F.
        stored = preferences.getFloat(key, 0.0F);
      } catch (Throwable e) {
        int tagOffset = 16 - (ViewConfiguration.getEdgeSlop() >> 16);
        char tagKey = (char) (TextUtils.indexOf("", '0', 0) + 1);
        int tagLength = Color.green(0) + 11;
        Object[] tagResult = new Object[1];
        decodeChars(tagOffset, tagKey, tagLength, tagResult);
        String tag = ((String) tagResult[0]).intern();
        int messageOffset = 65 - (android.os.Process.myPid() >> 22);
        float complexToFloat = TypedValue.complexToFloat(0);
        char messageKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        float length = PointF.length(0.0F, 0.0F);
        int messageLength = 43 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        Object[] messageResult = new Object[1];
        decodeChars(messageOffset, messageKey, messageLength, messageResult);
        Log.w(tag, ((String) messageResult[0]).intern(), e);
        return 0.0F;
      }
      // After a successful read, cursorA becomes (cursorB + 91) % 128, and a null throw happens
      // when that step is odd.
      int step = zzb.cursorB + 91;
      zzb.cursorA = step % 128;
      if (step % 2 != 0) {
        throw null;
      }
      return stored;
    }
    // On the null-preferences path, cursorA is written twice from the same cursorB, so only
    // (cursorB + 115) % 128 remains.
    int current = zzb.cursorB;
    int step = current + 73;
    zzb.cursorA = step % 128;
    int parity = step % 2;
    int secondStep = current + 115;
    zzb.cursorA = secondStep % 128;
    int secondParity = secondStep % 2;
    return 0.0F;
  }

  /**
   * Returns the stored boolean for key, or false when zzs is null or the read fails, logging a
   * warning in the failure case.
   */
  public final boolean getBoolean(String key, boolean value) {
    int unused = 2 % 2;
    // Worked example: with cursorB at its initial 1, step is 72, which is even, so there is no
    // throw and cursorA becomes 72. On the null-preferences path, 72 + 53 = 125 is odd, so false
    // is returned.
    int step = zzb.cursorB + 71;
    int next = step % 128;
    zzb.cursorA = next;
    if (step % 2 != 0) {
      throw null;
    }
    try {
      SharedPreferences preferences = this.zzs;
      if (preferences != null) {
        // Reads with a default of false. A non-boolean stored value raises ClassCastException,
        // which the catch below logs before returning false.
        return preferences.getBoolean(key, false);
      }
    } catch (Throwable e) {
      long elapsedRealtime = SystemClock.elapsedRealtime();
      int tagOffset = 17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
      char tagKey = (char) (-16777216 - Color.rgb(0, 0, 0));
      int tagLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 11;
      Object[] tagResult = new Object[1];
      decodeChars(tagOffset, tagKey, tagLength, tagResult);
      String tag = ((String) tagResult[0]).intern();
      int messageOffset = 65 - KeyEvent.keyCodeFromString("");
      char messageKey = (char) (ViewConfiguration.getTapTimeout() >> 16);
      int messageLength = Color.alpha(0) + 43;
      Object[] messageResult = new Object[1];
      decodeChars(messageOffset, messageKey, messageLength, messageResult);
      Log.w(tag, ((String) messageResult[0]).intern(), e);
      return false;
    }
    next += 53;
    zzb.cursorB = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return false;
  }

  /**
   * Builds the preferences handle; all later reads depend on what this constructor leaves in zzs.
   */
  public zzb(Context context) {
    Throwable error;
    failed: {
      SharedPreferences preferences;
      resolved: {
        Context remoteContext;
        String name;
        try {
          // A null remote context breaks out of the block, storing null in zzs without logging
          // anything.
          remoteContext = GooglePlayServicesUtilLight.getRemoteContext(context);
          if (remoteContext == null) {
            preferences = null;
            break resolved;
          }
          int nameOffset = Gravity.getAbsoluteGravity(0, 0);
          char nameKey = (char) ExpandableListView.getPackedPositionGroup(0L);
          int nameLength = 16 - TextUtils.getTrimmedLength("");
          Object[] nameResult = new Object[1];
          // Decodes the preferences name from the start of encodedChars.
          decodeChars(nameOffset, nameKey, nameLength, nameResult);
          name = ((String) nameResult[0]).intern();
        } catch (Throwable e) {
          error = e;
          break failed;
        }
        int step = zzb.cursorA + 67;
        zzb.cursorB = step % 128;
        int parity = step % 2;
        int unused = 2 % 2;
        try {
          Object[] args = new Object[2];
          // The call receives the decoded name and mode 0. The class and method names are decoded
          // at runtime, and the method is looked up with (String, int) parameters, invoked on the
          // remote context, and its result cast to SharedPreferences.
          args[1] = 0;
          args[0] = name;
          char[] classChars = {};
          int classKey = View.resolveSize(0, 0) + 42859;
          Object[] classResult = new Object[1];
          decodeString(classChars, classKey, classResult);
          Class<?> contextClass = Class.forName((String) classResult[0]);
          char[] methodChars = {};
          int methodKey = (ViewConfiguration.getTapTimeout() >> 16) + 26557;
          Object[] methodResult = new Object[1];
          decodeString(methodChars, methodKey, methodResult);
          preferences = (SharedPreferences) contextClass.getMethod((String) methodResult[0], String.class, int.class)
              .invoke(remoteContext, args);
        } catch (Throwable e) {
          // Unwraps InvocationTargetException so the logged error is the underlying cause rather
          // than the reflection wrapper.
          try {
            Throwable cause = e.getCause();
            if (cause != null) {
              throw cause;
            }
            throw e;
          } catch (Throwable rethrown) {
            error = rethrown;
            break failed;
          }
        }
      }
      try {
        zzs = preferences;
      } catch (Throwable e) {
        error = e;
        break failed;
      }
      int step = zzb.cursorB + 103;
      zzb.cursorA = step % 128;
      int parity = step % 2;
      return;
    }
    // Failure path: logs the error under a decoded tag and message, then sets zzs to null so every
    // getter returns its fallback.
    int tagOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 16;
    float maxVolume = AudioTrack.getMaxVolume();
    char tagKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
    int tagLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 11;
    Object[] tagResult = new Object[1];
    decodeChars(tagOffset, tagKey, tagLength, tagResult);
    String tag = ((String) tagResult[0]).intern();
    int messageOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 27;
    char messageKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 51806);
    int messageLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 38;
    Object[] messageResult = new Object[1];
    decodeChars(messageOffset, messageKey, messageLength, messageResult);
    Log.w(tag, ((String) messageResult[0]).intern(), error);
    zzs = null;
  }

  /**
   * Generic throw helper: the unchecked cast to T lets any Throwable, checked or not, propagate.
   * The RuntimeException return type only allows callers to write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
