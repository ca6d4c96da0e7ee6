/*
 * Turns text that starts with one of two runtime-decoded prefixes into a URI result with an
 * optional title. parseUrlTo builds each prefix through sequence, then treats the text between
 * index 6 and the next colon as the title and everything after that colon as the URI. sequence
 * derives a character count and a starting char from reflected static methods, then builds each
 * further char by adding a table-derived delta to the one before it. As in the other parser,
 * static counters shared by all calls pick branches by parity.
 */
package com.google.zxing.client.result;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.Result;

import java.lang.reflect.Method;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * Parses a prefixed "title:URI" string into a URI result with an optional title.
 */
public final class URLTOResultParser extends ResultParser {

  /**
   * Unsynchronized step counters shared by every call, kept modulo 128 and tested for parity.
   */
  private static int stateNext;
  private static int statePrev;

  /**
   * Masked keys; each use XORs them with a long constant and casts to int, so only the constant's
   * low 32 bits take part.
   */
  private static int xorKeyB;
  private static int xorKeyD;
  private static int xorKeyE;
  private static int lastState;
  private static int stateCounter;


  /**
   * Masked byte deltas, read by sequence from higher toward lower index.
   */
  private static byte[] byteTable;

  private static short[] shortTable;

  static {
    stateCounter = 1;
    statePrev = 1;
    xorKeyB = 904349279;
    xorKeyD = 1364871831;
    xorKeyE = 851192875;
    byteTable = new byte[]{35, 19, -32, 18, 21, 32, 48, -61, 49, 54, 46, 46};
  }

  @Override
  public final ParsedResult parse(Result result) {
    int x = 2 % 2;
    int zy = 93 + lastState;
    stateCounter = zy % 128;
    int sy = zy % 2;
    URIParsedResult r = parseUrlTo(result);
    int vc = stateCounter + 33;
    lastState = vc % 128;
    int mc = vc % 2;
    if (mc != 0)
    {
      ((Object) null).hashCode();
      throw null;
    }
    return r;
  }

  /**
   * Returns null when neither prefix matches or when no colon follows index 6.
   */
  public final URIParsedResult parseUrlTo(Result result) {
    int m = 2 % 2;
    int cc = 53 + stateCounter;
    lastState = cc % 128;
    int nc = cc % 2;
    String candidate = getMassagedText(result);
    // The arguments to sequence mix fixed numbers with platform values.
    int prefixKey = -123431537 - (android.os.Process.myTid() >> 22);
    int prefixLength = -TextUtils.lastIndexOf("", '0');
    byte prefixByteSeed = (byte) ((KeyEvent.getMaxKeyCode() >> 16) - 58);
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int prefixShortSeed = -1676043843 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
    short prefixXor = (short) (TextUtils.indexOf("", '0', 0) + 1);
    Object[] prefix = new Object[1];
    sequence(prefixKey, prefixLength, prefixByteSeed, prefixShortSeed, prefixXor, prefix);
    boolean startsWith = candidate.startsWith(((String) prefix[0]).intern());
    String uString_x = null;
    // The second prefix is decoded only when the first does not match.
    if (!startsWith)
    {
      int altKey = -123431532 - KeyEvent.keyCodeFromString("");
      int altLength = -ExpandableListView.getPackedPositionChild(0L);
      byte altByteSeed = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) - 27);
      int altShortSeed = ExpandableListView.getPackedPositionChild(0L) - 1676043875;
      float scrollFriction = ViewConfiguration.getScrollFriction();
      short altXor = (short) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
      Object[] altPrefix = new Object[1];
      sequence(altKey, altLength, altByteSeed, altShortSeed, altXor, altPrefix);
      if (!candidate.startsWith(((String) altPrefix[0]).intern()))
      {
        int ac = stateCounter + 81;
        lastState = ac % 128;
        int bc = ac % 2;
        return null;
      }
    }

    // The search starts at index 6, which assumes a six-character prefix, so a colon inside the
    // prefix is never taken as the separator.
    int sb_x = candidate.indexOf(':', 6);

    if (sb_x < 0)
    {
      int ac = stateCounter + 75;
      lastState = ac % 128;
      int bc = ac % 2;
      if (bc != 0)
        {
          int oh = 14 / 0;
        }
      return null;
    }

    // A colon exactly at index 6 leaves the title null; for prefix + "Home:x" the title is "Home"
    // and the URI is "x".
    if (sb_x > 6)
    {
      int ac = lastState + 23;
      stateCounter = ac % 128;
      int bc = ac % 2;
      uString_x = candidate.substring(6, sb_x);
      int ac_b = stateCounter + 9;
      lastState = ac_b % 128;
      int bc_b = ac_b % 2;
      if (bc_b != 0)
      {
        int g = 3 / 5;
      }
    }

    // The URI is kept untrimmed, with everything after the first separating colon.
    String bodyAscii = candidate.substring(sb_x + 1);
    URIParsedResult res = new URIParsedResult(bodyAscii, uString_x);
    int ba = lastState + 81;
    stateCounter = ba % 128;
    int aa = ba % 2;
    if (aa == 0)
    {
      int p = 38 / 0;
    }
    return res;
  }

  /**
   * Writes into aim[0] a string whose length is the computed sum, built from a first char and a
   * running sum of deltas; a sum of zero or less gives an empty string.
   */
  private static void sequence(final int key_1, final int maxLength, final byte byteSeed,
            final int shortSeed, final short xor, final Object[] aim) {
    try {
      int vwx = 2 % 2;
      CharSlot c = new CharSlot();

      final StringBuilder builder = new StringBuilder();
      int vgf = xorKeyE;
      Throwable failure;
      failed: {
        int sum;
        // The reflected w method combines maxLength with xorKeyE to give either the char count or
        // -1.
        try {
          Object[] args = new Object[2];
          args[1] = vgf;
          args[0] = maxLength;
          Object o = ReflectionCache.cache.get(2058506984);
          if (o == null) {
            o = ((Class) ReflectionCache.resolveClass(View.combineMeasuredStates(0, 0),
                (char) (54145 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                .getMethod("w", int.class, int.class);
            ReflectionCache.cache.put(2058506984, o);
          }
          sum = (Integer) ((Method) o).invoke(null, args);
        } catch (Throwable t) {
          failure = t;
          break failed;
        }

        int vb;

        // -1 means the count has to come from byteTable instead.
        if (sum == -1) {
          int tVar_y = statePrev + 5;
          stateNext = tVar_y % 128;
          int ww = tVar_y % 2;
          vb = 1;
        }
        else {
          int tVar_y = stateNext + 109;
          statePrev = tVar_y % 128;
          int cback = tVar_y % 2;
          vb = 0;
        }

        if (vb != 0) {
          // Each byte is unmasked through the reflected u method into a fresh array, leaving
          // byteTable itself unchanged.
          byte[] tmp = byteTable;
          if (tmp != null) {
            byte[] decoded = new byte[tmp.length];
            for (int lmnop = 0; lmnop < decoded.length; lmnop++) {
              byte value;
              try {
                Object[] args = {(int) tmp[lmnop]};
                Object o = ReflectionCache.cache.get(-61551009);
                if (o == null) {
                  int pressed = ViewConfiguration.getPressedStateDuration() >> 16;
                  float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  o = ((Class) ReflectionCache.resolveClass(pressed,
                      (char) (54145 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)),
                      10 - ExpandableListView.getPackedPositionChild(0L)))
                      .getMethod("u", int.class);
                  ReflectionCache.cache.put(-61551009, o);
                }
                value = (Byte) ((Method) o).invoke(null, args);
              } catch (Throwable t) {
                failure = t;
                break failed;
              }
              decoded[lmnop] = value;
            }
            tmp = decoded;
          }

          if (tmp != null) {
            byte[] table = byteTable;
            int keyB = xorKeyB;
            int position;
            try {
              Object[] args = new Object[2];
              args[1] = keyB;
              args[0] = key_1;
              Object o = ReflectionCache.cache.get(2058506984);
              if (o == null) {
                int positionType = ExpandableListView.getPackedPositionType(0L);
                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                o = ((Class) ReflectionCache.resolveClass(positionType,
                    (char) ((childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 54146),
                    Color.rgb(0, 0, 0) + 16777227)).getMethod("w", int.class, int.class);
                ReflectionCache.cache.put(2058506984, o);
              }
              // w combines key_1 with xorKeyB into the byteTable index that holds the count.
              position = (Integer) ((Method) o).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              break failed;
            }
            // Casting to byte keeps only the low 8 bits, so only the low byte of the long constant
            // affects the result.
            sum = (byte) ((byte) (int) (table[position] ^ 0xd9ea148632bc2c2eL)
                + (int) (xorKeyE ^ 0xd9ea148632bc2c2eL));
          } else {
            sum = (short) ((short) (int) (shortTable[key_1
                + (int) (xorKeyB ^ 0xd9ea148632bc2c2eL)] ^ 0xd9ea148632bc2c2eL)
                + (int) (xorKeyE ^ 0xd9ea148632bc2c2eL));
          }
        }

        if (sum > 0) {
          // The starting table index is derived from key_1 and the count, plus one more on the
          // table path.
          int index = key_1 + sum - 2 + (int) (xorKeyB ^ 0xd9ea148632bc2c2eL);
          int extra;
          if (vb != 0) {
            int zx = stateNext + 39;
            statePrev = zx % 128;
            int qw = zx % 2;
            extra = 1;
          } else {
            extra = 0;
          }
          c.position = index + extra;
          int keyD = xorKeyD;
          Object appended;
          try {
            Object[] args = new Object[4];
            args[3] = builder;
            args[2] = keyD;
            args[1] = shortSeed;
            args[0] = c;
            Object o = ReflectionCache.cache.get(-1195372153);
            if (o == null) {
              o = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                  (char) (54145 - Color.red(0)),
                  11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                  .getMethod("v", Object.class, int.class, int.class, Object.class);
              ReflectionCache.cache.put(-1195372153, o);
            }
            // The reflected v call fills c.marker with the first char and returns the builder that
            // receives it.
            appended = ((Method) o).invoke(null, args);
          } catch (Throwable t) {
            failure = t;
            break failed;
          }
          ((StringBuilder) appended).append(c.marker);
          c.previous = c.marker;
          // This decoded copy is only tested for null; the loop reads byteTable directly.
          byte[] table = byteTable;
          if (table != null) {
            byte[] decoded = new byte[table.length];
            for (int k = 0; k < table.length; k++) {
              decoded[k] = (byte) (int) (table[k] ^ 0xd9ea148632bc2c2eL);
            }
            table = decoded;
          }
          boolean test = table != null;
          c.count = 1;
          // Characters are counted from 1 because the first one was already appended.
          while (c.count < sum) {
            if (test) {
              int zy = statePrev + 43;
              stateNext = zy % 128;
              char next;
              if (zy % 2 != 0) {
                byte decOnTheFly = (byte) (int) (byteTable[c.position = c.position] % -2744358456319529938L);
                next = (char) (c.previous >>> ((byte) (decOnTheFly + xor) ^ byteSeed));
              }

              else {
                // Each new char is the previous one plus a delta, with the position stepping down
                // by one; a previous char of 97 and a delta of 1 give 98.
                byte decOnTheFly = (byte) (int) (byteTable[c.position--] ^ 0xd9ea148632bc2c2eL);
                next = (char) (c.previous + ((byte) (decOnTheFly + xor) ^ byteSeed));
              }
              c.marker = next;
            }

            else {
              short shortShift = (short) (int) (shortTable[c.position--] ^ 0xd9ea148632bc2c2eL);
              c.marker = (char) (c.previous + ((short) (shortShift + xor) ^ byteSeed));
            }

            builder.append(c.marker);
            c.previous = c.marker;
            c.count++;
          }
        }
        // The string is stored in aim[0] rather than returned.
        aim[0] = builder.toString();
        return;
      }
      // The reflected call's wrapped cause is rethrown in preference to the wrapper.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * The erased cast lets checked throwables escape undeclared; the return type exists only so
   * callers can write throw.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    throw (T)t;
  }

}
