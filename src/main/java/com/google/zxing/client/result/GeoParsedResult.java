/*
 * Holds one geographic point (latitude, longitude, altitude and an optional query) and renders it
 * two ways: as a URI through getGeoURI and as readable text through getDisplayResult. Both
 * renderers get their fixed text pieces from decodeString, which rebuilds characters from the
 * static encodedChars table at a given offset and length. It does so through helper methods looked
 * up by reflection and cached in ReflectionCache. The getters and renderers also update the static
 * stateBase and stateMod counters, which all instances share and which only steer branch choices.
 * rethrow lets decodeString pass any throwable up unchanged.
 */
package com.google.zxing.client.result;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanOptions;

/**
 * Represents a parsed result that encodes a geographic coordinate, possibly with altitude, and an optional
 * string query describing the location.
 */
public final class GeoParsedResult extends ParsedResult {

  // Counters that only vary the control flow.
  private static int stepSeed = 1;
  private static int stateMod = 1;
  private static int stateBase;
  private static char[] encodedChars = {};
  /**
   * Passed unchanged as the third argument to the second reflective helper for every character
   * that decodeString rebuilds.
   */
  private static long decodeKey = -7494876801557829181L;
  private static int stepResult;
  /**
   * All four values are final and set once in the constructor, so an instance never changes after
   * creation.
   */
  private final double latitude;
  private final double longitude;
  private final double altitude;
  private final String query;

  /**
   * The constructor does no range checks; GeoResultParser checks latitude, longitude and altitude
   * before calling it, and an altitude of 0.0 means "none" to both renderers.
   */
  GeoParsedResult(double latitude, double longitude, double altitude, String query) {
    super(ParsedResultType.GEO);
    this.latitude = latitude;
    this.longitude = longitude;
    this.altitude = altitude;
    this.query = query;
  }

  /**
   * @return the location as a URI built from its coordinates and query
   */
  public final String getGeoURI() {
    int spare = 2 % 2;
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // Uptime is positive on a running device, so the sign gives 1 and the offset is 4; the key
    // becomes 3429 because resolveSizeAndState(0, 0, 0) returns 0, and the length is 4 because the
    // empty string trims to 0, so encodedChars[4..7] are read.
    int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3;
    char key = (char) (3429 - View.resolveSizeAndState(0, 0, 0));
    int length = 4 - TextUtils.getTrimmedLength("");
    Object[] decoded = new Object[1];
    decodeString(offset, key, length, decoded);
    String prefix = ((String) decoded[0]).intern();
    StringBuilder result = new StringBuilder(prefix);
    result.append(this.latitude);
    result.append(',');
    result.append(this.longitude);
    // Altitude is added only when strictly positive, so the parser's default of 0.0 is left out;
    // for example (40.7, -74.0, 0.0) yields only "40.7,-74.0" after the prefix.
    if (this.altitude > 0.0) {
      result.append(',');
      result.append(this.altitude);
    }
    if (this.query != null) {
      // Which separator goes before the query depends on the parity of the shared counter, and
      // stateMod is rewritten as a side effect.
      int step = stateBase + 83;
      stateMod = step % 128;
      if (step % 2 == 0) {
        result.append('q');
      } else {
        result.append('?');
      }
      result.append(this.query);
      int next = stateBase + 113;
      stateMod = next % 128;
      if (next % 2 == 0) {
        int filler = 2 % 5;
      }
    }
    return result.toString();
  }

  public final double getLatitude() {
    int spare = 2 % 2;
    int step = stateBase + 49;
    stateMod = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return this.latitude;
  }

  public final double getLongitude() {
    int spare = 2 % 2;
    // getLongitude reads stateMod but writes stateBase twice, so the value that remains is
    // (stateMod + 124) % 128.
    int counter = stateMod;
    int step = counter + 121;
    stateBase = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
    double longitude = this.longitude;
    counter += 3;
    stateBase = counter % 128;
    int parity = counter % 2;
    return longitude;
  }

  public final double getAltitude() {
    int spare = 2 % 2;
    // Leaves stateBase at (stateMod + 7) % 128 and then sets stateMod from that new base plus 69.
    int step = stateMod + 7;
    int base = stateBase = step % 128;
    int parity = step % 2;
    double altitude = this.altitude;
    int next = base + 69;
    stateMod = next % 128;
    int nextParity = next % 2;
    return altitude;
  }

  /**
   * Rebuilds {@code length} characters of {@link #encodedChars} starting at {@code offset} through
   * reflectively loaded helpers and stores the resulting string in {@code out[0]}.
   */
  private static void decodeString(int offset, char key, int length, Object[] out) {
    // Two passes are made: the first turns each encoded char into a long with one helper, then
    // mixes it with its position, decodeKey and key with a second helper; the second pass narrows
    // each long to a char. offset + length must not exceed encodedChars.length, or the indexing
    // throws ArrayIndexOutOfBoundsException, which is rethrown as is.
    try {
      int spare = 2 % 2;
      // timeoutMs serves as the loop index; only the reflective call after each step changes it,
      // so both loops end only because that helper advances it.
      ScanOptions state = new ScanOptions();
      long[] values = new long[length];
      state.timeoutMs = 0;
      while (state.timeoutMs < length) {
        int index = state.timeoutMs;
        char encoded = encodedChars[offset + state.timeoutMs];
        long raw;
        try {
          Object[] args = {(int) encoded};
          // The Method is cached under a fixed int key, so the class is resolved and getMethod is
          // called only on the first miss; later calls reuse the stored Method.
          Object method = ReflectionCache.cache.get(-61670173);
          if (method == null) {
            method = ((Class) ReflectionCache.resolveClass(Color.argb(0, 0, 0, 0),
                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                11 - View.resolveSize(0, 0))).getMethod("", int.class);
            ReflectionCache.cache.put(-61670173, method);
          }
          // Invoked with a null receiver, so the target must be static; its boxed Long result is
          // unboxed here.
          raw = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          // Reflection wraps a target's exception in InvocationTargetException, so the cause, when
          // present, is thrown instead so that callers see the helper's own exception.
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        long position = state.timeoutMs;
        long keyValue = decodeKey;
        long decoded;
        try {
          Object[] args = new Object[4];
          args[3] = (int) key;
          args[2] = keyValue;
          args[1] = position;
          // Argument order matches the getMethod signature (long, long, long, int): raw value,
          // position, decodeKey, key.
          args[0] = raw;
          Object method = ReflectionCache.cache.get(1857306722);
          if (method == null) {
            float maxVolume = AudioTrack.getMaxVolume();
            method = ((Class) ReflectionCache.resolveClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                10 - TextUtils.indexOf("", '0', 0)))
                .getMethod("", long.class, long.class, long.class, int.class);
            ReflectionCache.cache.put(1857306722, method);
          }
          decoded = (Long) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        values[index] = decoded;
        // Advances the position held by the state object.
        try {
          Object[] args = {state, state};
          Object method = ReflectionCache.cache.get(-281088283);
          if (method == null) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            method = ((Class) ReflectionCache.resolveClass(
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1,
                (char) (54145 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.cache.put(-281088283, method);
          }
          ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          Throwable cause = e.getCause();
          if (cause != null) {
            throw cause;
          }
          throw e;
        }
        int step = stepSeed + 23;
        stepResult = step % 128;
        int parity = step % 2;
      }
      char[] chars = new char[length];
      // The same state object is reused, so the index must be reset to 0 before the second pass.
      state.timeoutMs = 0;
      while (state.timeoutMs < length) {
        int step = stepSeed + 125;
        stepResult = step % 128;
        int parity = step % 2;
        // Narrowing keeps only the low 16 bits of each long; for example 0x10041 becomes 0x0041.
        chars[state.timeoutMs] = (char) (int) values[state.timeoutMs];
        try {
          Object[] args = {state, state};
          Object method = ReflectionCache.cache.get(-281088283);
          if (method == null) {
            method = ((Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionGroup(0L),
                (char) (54145 - TextUtils.getOffsetAfter("", 0)),
                11 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.cache.put(-281088283, method);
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
      out[0] = new String(chars);
    } catch (Throwable thrown) {
      // Any failure, including unwrapped helper exceptions, leaves through rethrow without a
      // throws clause, and out[0] stays unset.
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the query exactly as the parser captured it, which is null when the text had none.
   */
  public final String getQuery() {
    int spare = 2 % 2;
    int counter = stateBase;
    int step = counter + 35;
    stateMod = step % 128;
    String query;
    if (step % 2 == 0) {
      query = this.query;
      int trap = 79 / 0;
    } else {
      query = this.query;
    }
    counter += 7;
    stateMod = counter % 128;
    int parity = counter % 2;
    return query;
  }

  /**
   * Builds latitude, a decoded separator, longitude, then when altitude is positive another
   * decoded piece, the altitude and 'm', then when a query exists a third decoded piece, the query
   * and ')'.
   */
  @Override
  public final String getDisplayResult() {
    int spare = 2 % 2;
    // An initial capacity of 20 is only a hint, and the builder grows for longer coordinates or
    // queries.
    StringBuilder result = new StringBuilder(20);
    result.append(this.latitude);
    int offset = MotionEvent.axisFromString("") + 1;
    float length = PointF.length(0.0F, 0.0F);
    char key = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 43896);
    // resolveSizeAndState(0, 0, 0) returns 0, so two characters are decoded here.
    int count = 2 - View.resolveSizeAndState(0, 0, 0);
    Object[] decoded = new Object[1];
    decodeString(offset, key, count, decoded);
    result.append(((String) decoded[0]).intern());
    result.append(this.longitude);
    // The same strictly-positive test as in getGeoURI, so a zero altitude adds nothing, not even
    // the 'm'.
    if (this.altitude > 0.0) {
      int altitudeOffset = ViewConfiguration.getLongPressTimeout() >> 16;
      char altitudeKey = (char) (43896 - Color.blue(0));
      int altitudeCount = 2 - (ViewConfiguration.getLongPressTimeout() >> 16);
      Object[] altitudeDecoded = new Object[1];
      decodeString(altitudeOffset, altitudeKey, altitudeCount, altitudeDecoded);
      result.append(((String) altitudeDecoded[0]).intern());
      result.append(this.altitude);
      result.append('m');
      int step = stateBase + 103;
      stateMod = step % 128;
      int parity = step % 2;
    }
    if (this.query != null) {
      int step = stateMod + 95;
      stateBase = step % 128;
      int parity = step % 2;
      int queryOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2;
      char queryKey = (char) (Color.alpha(0) + 21139);
      float queryLength = PointF.length(0.0F, 0.0F);
      int queryCount = (queryLength > 0.0F ? 1 : queryLength == 0.0F ? 0 : -1) + 2;
      Object[] queryDecoded = new Object[1];
      decodeString(queryOffset, queryKey, queryCount, queryDecoded);
      result.append(((String) queryDecoded[0]).intern());
      result.append(this.query);
      result.append(')');
    }
    String obj = result.toString();
    int step = stateMod + 5;
    stateBase = step % 128;
    if (step % 2 != 0) {
      int trap = 18 / 0;
    }
    return obj;
  }

  /**
   * Throws the given throwable without declaring it.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
