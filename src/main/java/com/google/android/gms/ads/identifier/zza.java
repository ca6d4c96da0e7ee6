/*
 * Runs on its own thread to send one HTTP request built from a map of query parameters, and logs a
 * warning when the request does not succeed. run decodes a base URI with decodeChars, appends each
 * map entry as a query parameter, opens an HttpURLConnection and reads the response code. A status
 * outside 200–299, an IndexOutOfBoundsException, or an IOException or RuntimeException each lead
 * to a Log.w message whose fixed text and tag are also decoded at run time. decodeChars keeps its
 * per-character state in a ColorCode object and in copies of two key arrays, updating them through
 * reflectively loaded methods.
 */
package com.google.android.gms.ads.identifier;

import android.graphics.Color;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

/**
 * Extends Thread so the request runs off the caller's thread; run executes only after the caller
 * starts it.
 */
final class zza extends Thread {
  /**
   * Holds the query parameters, kept by reference from the constructor, so entries added before
   * run iterates the map are still sent; values are cast to String when read.
   */
  private final Map zzl;

  /**
   * These three keys are each XORed with the same 64-bit mask inside decodeChars, so changing one
   * alters every decoded string.
   */
  private static long longKey = -1881291483650439746L;
  private static int decodeSeed = 1;
  private static char charSalt = '\u45be';
  private static int intKey = 1255157515;
  private static int decodeCounter;
  private static int runCounter;
  private static int runSeed = 1;

  // Decodes the encoded characters with the given key parts and stores the resulting string in out[0].
  private static void decodeChars(char[] encodedChars, char[] partialKey1, int partialKey2, char[] partialKey3, char charKey, Object[] out) {
    try {
      int zero = 2 % 2;
      // state carries the running index and a value produced by the reflective calls; after each
      // step, decodedCharsA[nB] takes state.value.
      ColorCode state = new ColorCode();
      int lengthA = partialKey1.length;
      char[] decodedCharsA = new char[lengthA];
      int lengthB = partialKey3.length;
      char[] decodedCharsB = new char[lengthB];
      // The key arrays are copied so the per-character updates below leave the caller's arrays
      // untouched.
      System.arraycopy(partialKey1, 0, decodedCharsA, 0, lengthA);
      System.arraycopy(partialKey3, 0, decodedCharsB, 0, lengthB);
      // The first entry of one copy is XORed with charKey, and the third entry of the other is
      // raised by partialKey2, before any character is decoded.
      decodedCharsA[0] ^= charKey;
      decodedCharsB[2] += (char) partialKey2;
      int length = encodedChars.length;
      char[] decodedChars = new char[length];
      state.index = 0;
      while (state.index < length) {
        int next = decodeSeed + 59;
        decodeCounter = next % 128;
        int parity = next % 2;
        int nA;
        int nB;
        try {
          Object[] args = {state};
          // The decoder methods are resolved reflectively once and then cached.
          Object method = ReflectionCache.methods.get(-1010293658);
          if (method == null) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int fractionSign = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
            char classKey = (char) (54145 - (KeyEvent.getMaxKeyCode() >> 16));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            method = ((Class) ReflectionCache.loadClass(fractionSign, classKey,
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 11))
                .getMethod("", Object.class);
            ReflectionCache.methods.put(-1010293658, method);
          }
          // nA and nB are indexes derived from state by two separate methods; they choose which
          // entries of the two key copies are read and replaced below.
          nA = (Integer) ((Method) method).invoke(null, args);
          Object[] args2 = {state};
          Object method2 = ReflectionCache.methods.get(-1221644571);
          if (method2 == null) {
            int blue = Color.blue(0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            method2 = ((Class) ReflectionCache.loadClass(blue,
                (char) (54146 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                .getMethod("", Object.class);
            ReflectionCache.methods.put(-1221644571, method2);
          }
          nB = (Integer) ((Method) method2).invoke(null, args2);
        } catch (Throwable throwable) {
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw throwable;
        }
        // The first key copy is read cyclically through its first four entries by index % 4, and
        // that char times 32718 is handed on together with an entry of the second copy.
        int decodedValue = decodedCharsA[state.index % 4] * 32718;
        char c2 = decodedCharsB[nA];
        try {
          Object[] args = {state, decodedValue, (int) c2};
          Object method = ReflectionCache.methods.get(2000121538);
          if (method == null) {
            int indexOf = TextUtils.indexOf("", "", 0, 0);
            char classKey = (char) (54145 - ExpandableListView.getPackedPositionGroup(0L));
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            method = ((Class) ReflectionCache.loadClass(indexOf, classKey,
                12 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)))
                .getMethod("", Object.class, int.class, int.class);
            ReflectionCache.methods.put(2000121538, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable throwable) {
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw throwable;
        }
        // The product and the selected char go to a method whose Character result replaces
        // decodedCharsB[nB], so later characters see updated keys.
        int mixedValue = decodedCharsA[nB] * 32718;
        char c3 = decodedCharsB[nA];
        char charValue;
        try {
          Object[] args = {mixedValue, (int) c3};
          Object method = ReflectionCache.methods.get(600798867);
          if (method == null) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            method = ((Class) ReflectionCache.loadClass(1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                (char) (View.combineMeasuredStates(0, 0) + 54145),
                11 - KeyEvent.normalizeMetaState(0))).getMethod("", int.class, int.class);
            ReflectionCache.methods.put(600798867, method);
          }
          charValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable throwable) {
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw throwable;
        }
        decodedCharsB[nB] = charValue;
        decodedCharsA[nB] = state.value;
        // Each output char is the input char XORed with the updated key entry and with the three
        // static keys after removing their mask; the cast to char keeps only 16 bits.
        decodedChars[state.index] = (char) (int) (encodedChars[state.index] ^ decodedCharsA[nB] ^ (longKey ^ 0xe5e44f5cf60c45beL)
            ^ (int) (intKey ^ 0xe5e44f5cf60c45beL) ^ (char) (int) (charSalt ^ 0xe5e44f5cf60c45beL));
        // Here the loop advances its own index, unlike the decoder in SearchIntents, which leaves
        // that to a reflective call.
        state.index++;
        int after = decodeCounter + 81;
        decodeSeed = after % 128;
        if (after % 2 == 0) {
          int one = 4 / 4;
        }
      }
      out[0] = new String(decodedChars);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  @Override
  public final void run() {
    try {
      int zero = 2 % 2;
      new zzc();
      Map zzl = this.zzl;
      Object[] urlOut = new Object[1];
      decodeChars(new char[]{}, new char[]{}, AndroidCharacter.getMirror('0') + 425682614, new char[]{}, (char) (Color.blue(0) + 58386), urlOut);
      // buildUpon keeps the decoded URI's existing parts, so the loop below only appends
      // parameters.
      Uri.Builder builder = Uri.parse(((String) urlOut[0]).intern()).buildUpon();
      Iterator iterator = zzl.keySet().iterator();
      int next = runCounter + 119;
      runSeed = next % 128;
      int parity = next % 2;
      while (iterator.hasNext()) {
        String key = (String) iterator.next();
        // Each map entry becomes one encoded query parameter, in the map's iteration order.
        builder.appendQueryParameter(key, (String) zzl.get(key));
      }
      String url = builder.build().toString();
      try {
        // openConnection does not connect by itself; getResponseCode sends the request and waits
        // for the status line.
        HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
        try {
          int responseCode = httpURLConnection.getResponseCode();
          // Only 2xx counts as success: for example, 204 passes silently while 404 is logged with
          // the code and URL.
          if (responseCode < 200 || responseCode >= 300) {
            int length = String.valueOf(url).length();
            // The 65 extra characters leave room for the decoded text and the code, so the builder
            // usually needs no growth.
            StringBuilder stringBuilder = new StringBuilder(length + 65);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int statusKey = -1108016625 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char statusChar = (char) ((currentThreadTimeMillis < -1L ? -1
                : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
            Object[] statusOut = new Object[1];
            decodeChars(new char[]{}, new char[]{}, statusKey, new char[]{}, statusChar, statusOut);
            stringBuilder.append(((String) statusOut[0]).intern());
            stringBuilder.append(responseCode);
            int urlKey = -855486411 - (ViewConfiguration.getTapTimeout() >> 16);
            char urlChar = (char) ((android.os.Process.myTid() >> 22) + 56675);
            Object[] separatorOut = new Object[1];
            decodeChars(new char[]{}, new char[]{}, urlKey, new char[]{}, urlChar, separatorOut);
            stringBuilder.append(((String) separatorOut[0]).intern());
            stringBuilder.append(url);
            int tagKey = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 689118710;
            float maxVolume = AudioTrack.getMaxVolume();
            char tagChar = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 54288);
            Object[] tagOut = new Object[1];
            decodeChars(new char[]{}, new char[]{}, tagKey, new char[]{}, tagChar, tagOut);
            Log.w(((String) tagOut[0]).intern(), stringBuilder.toString());
          }
        } finally {
          // disconnect runs in finally, so the connection is released whether the status check
          // logs or throws.
          httpURLConnection.disconnect();
        }
        // Returning here skips both catch handlers after a completed request.
        return;
      } catch (IndexOutOfBoundsException indexOutOfBoundsException) {
        String message;
        try {
          // getMessage is called reflectively, and any exception it raises is unwrapped in the
          // same way as the decoder calls.
          message = (String) IndexOutOfBoundsException.class.getMethod("getMessage", (Class<?>[]) null)
              .invoke(indexOutOfBoundsException, (Object[]) null);
        } catch (Throwable throwable) {
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw throwable;
        }
        // String.valueOf turns a null message into "null", so both the capacity sum and the later
        // append stay valid.
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(url).length() + 32 + String.valueOf(message).length());
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] prefixOut = new Object[1];
        decodeChars(new char[]{}, new char[]{}, 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), new char[]{}, (char) ((ViewConfiguration.getTouchSlop() >> 8) + 12317), prefixOut);
        stringBuilder.append(((String) prefixOut[0]).intern());
        stringBuilder.append(url);
        Object[] separatorOut = new Object[1];
        // This separator uses the same two-char input and key arguments in both handlers, so both
        // messages join URL and message alike.
        decodeChars(new char[]{'\uf03c', '\u0a3c'}, new char[]{}, TextUtils.indexOf("", "", 0), new char[]{}, (char) (805 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), separatorOut);
        stringBuilder.append(((String) separatorOut[0]).intern());
        stringBuilder.append(message);
        Object[] tagOut = new Object[1];
        decodeChars(new char[]{}, new char[]{}, 689118710 - Color.blue(0), new char[]{}, (char) (KeyEvent.getDeadChar(0, 0) + 54289), tagOut);
        // Passing the exception to Log.w adds its stack trace to the warning.
        Log.w(((String) tagOut[0]).intern(), stringBuilder.toString(), indexOutOfBoundsException);
      } catch (IOException | RuntimeException exception) {
        // The counter update has no effect on the message or the logging.
        int failure = runSeed + 35;
        runCounter = failure % 128;
        int failureParity = failure % 2;
        String message;
        try {
          message = (String) Exception.class.getMethod("getMessage", (Class<?>[]) null)
              .invoke(exception, (Object[]) null);
        } catch (Throwable throwable) {
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw throwable;
        }
        // The capacity uses 27 extra characters here instead of 32 because this handler's decoded
        // prefix differs.
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(url).length() + 27 + String.valueOf(message).length());
        Object[] prefixOut = new Object[1];
        decodeChars(new char[]{}, new char[]{}, 1479390239 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), new char[]{}, (char) Color.argb(0, 0, 0, 0), prefixOut);
        stringBuilder.append(((String) prefixOut[0]).intern());
        stringBuilder.append(url);
        Object[] separatorOut = new Object[1];
        decodeChars(new char[]{'\uf03c', '\u0a3c'}, new char[]{}, TextUtils.indexOf("", "", 0), new char[]{}, (char) (805 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), separatorOut);
        stringBuilder.append(((String) separatorOut[0]).intern());
        stringBuilder.append(message);
        Object[] tagOut = new Object[1];
        decodeChars(new char[]{}, new char[]{}, 689118710 - Color.blue(0), new char[]{}, (char) (KeyEvent.getDeadChar(0, 0) + 54289), tagOut);
        // The tag is decoded with the same arguments as in the other handler, so both warnings
        // share one tag.
        Log.w(((String) tagOut[0]).intern(), stringBuilder.toString(), exception);
      }
    } catch (Throwable undeclared) {
      // Checked throwables, including those rethrown from reflective calls, leave run through
      // rethrow, since Thread.run declares none.
      throw rethrow(undeclared);
    }
  }

  /**
   * The client argument is not stored; only the parameter map is kept for run.
   */
  zza(AdvertisingIdClient client, Map map) {
    this.zzl = map;
  }

  // Rethrows a checked throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast throws the original throwable unchanged; the return type exists only so
    // callers can write throw rethrow(...).
    throw (T) thrown;
  }
}
