/*
 * Turns scanned text into a URI result, or returns null when the text does not look like a URI.
 * The public parse delegates to parseUri, which compares the text against two prefixes and, on a
 * match, keeps what follows the first four characters. Otherwise it keeps the trimmed text only if
 * isUri accepts it. The prefixes, the rejected substring and both regular expressions are produced
 * at run time by decodeString from int arrays. Every method also steps static counters shared by
 * all callers, so which branch runs depends on earlier calls.
 */
package com.google.zxing.client.result;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.Result;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

public final class URIResultParser extends ResultParser {

  /**
   * Shared static step counters with no synchronization; each method adds a fixed amount, keeps
   * the value modulo 128 and branches on its parity.
   */
  private static int lastState;
  private static int counter;
  /**
   * Stepped only inside decodeString, separately from counter and lastState.
   */
  private static int stateNext;
  private static int statePrev;

  /**
   * Masked round keys; decodeString unmasks every entry through the reflected z method and reads
   * indexes 0 to 17, so the table must keep at least 18 entries.
   */
  private static int[] keyTable;

  /**
   * Must run before the first decodeString call, which is why the static block calls it before
   * building either pattern.
   */
  static void initKeyTable() {
    keyTable = new int[]{
         506379557, -1624821826, -1569896729,  2120098715, -1389395305,
        1266721361, -2091578250,  1367729812,   -44700949,  1497861745,
         916797811, -1627676365, -1868082744, -1527863968, -1929452545,
        1040821797,  -441982295,  1764667974
    };
  }

  static {
    // Counters are seeded before any decoding, because decodeString reads statePrev.
    counter = 1;
    statePrev = 1;
    initKeyTable();
    // TextUtils.indexOf returns -1 when the char is absent, as it is in an empty string, so the
    // length is 23 - (-1) = 24; the 12 ints decode to 24 chars and all of them are kept.
    int offset = 23 - TextUtils.indexOf("", '0', 0);
    Object[] dst = new Object[1];
    decodeString(new int[]{974573330, -148048011, -516842748, -1075891939, 974573330, -148048011, 1248554048, -161912004, -231442748, -1648186232, 1451709226, 274438524}, offset, dst);
    uriPattern = Pattern.compile(((String)dst[0]).intern());

    long elapsed = SystemClock.elapsedRealtime();
    // elapsedRealtime counts up from boot, so its sign is normally 1 and the length is 54; the 28
    // ints decode to 56 chars, and the last two are dropped.
    int off = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 53;
    Object[] dst2 = new Object[1];
    decodeString(new int[]{1708853325, 2079506562, 1342804578, -19892905, 1917338889, 1297842817, -612663992, -62658140, 795482704, 1878608387, 258133913, 784503333, -1845671348, -1757746575, 1872729214, 994708844, 636825599, 1302776426, -910392702, 512688990, 155541673, 1241915561, 444066929, 1576692944, 1104099971, 361033073, -260470689, 647130764}, off, dst2);
    urlPattern = Pattern.compile(((String)dst2[0]).intern());
    int o = 75 + counter;
    lastState = o % 128;
    if (o % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  @Override
  public final ParsedResult parse(Result result) {
    int r = 2 % 2;
    int u = 7 + counter;
    lastState = u % 128;
    int v = u % 2;
    URIParsedResult x = parseUri(result);
    int y = lastState + 39;
    counter = y % 128;
    if (y % 2 == 0) {
      int z = 41 / 0;
    }
    return x;
  }

  private static final Pattern uriPattern;
  private static final Pattern   urlPattern;


  /**
   * Returns a URIParsedResult with no title, or null when the text is neither prefixed nor
   * accepted by isUri.
   */
  public final URIParsedResult parseUri(Result result) {
    String cand;
    int l = 2 % 2;
    int m = 109 + counter;
    lastState = m % 128;
    // Leaving this block with break means the first prefix matched, and control jumps to the
    // four-character strip at the end.
    prefixed: {
      if (m % 2 != 0)
      {
        cand = getMassagedText(result);
        int[] dataInt = {-1377131978, 694743132};
        long l1 = ViewConfiguration.getGlobalActionKeyTimeout();
        // The decoded length is 4 shifted right by the sign of the timeout, so it depends on the
        // platform value.
        int offset = 4 >>> (l1 < 0 ? -1 : l1 == 0 ? 0 : 1);
        Object[] dst = new Object[1];
        decodeString(dataInt, offset, dst);
        if (cand.startsWith(((String)dst[0]).intern())) {
          break prefixed;
        }
      }
      else
      {
        cand = getMassagedText(result);
        int[] dataInt = {-1377131978, 694743132};
        long l1 = ViewConfiguration.getGlobalActionKeyTimeout();
        int offset = 5 - (l1 < 0 ? -1 : l1 == 0 ? 0 : 1);
        Object[] dst = new Object[1];
        decodeString(dataInt, offset, dst);
        if (cand.startsWith(((String)dst[0]).intern())) {
          break prefixed;
        }
      }
      // Second prefix; if the text starts with it, control falls out of the labeled block to the
      // same four-character strip as the first prefix.
      int[] dataInt = {1302176637, -2002898847};
      long l1 = ExpandableListView.getPackedPositionForGroup(0);
      int offset = (l1 < 0 ? -1 : l1 == 0 ? 0 : 1) + 4;
      Object[] dst2 = new Object[1];
      decodeString(dataInt, offset, dst2);
      // Neither prefix matched, so the whole text, trimmed, has to pass isUri on its own.
      if (!cand.startsWith(((String)dst2[0]).intern())) {
        int ry = 103 + counter;
        lastState = ry % 128;
        notUri: {
          String candRet;
          if (ry % 2 != 0)
          {
            candRet = cand.trim();
            boolean b = isUri(candRet);
            int ct = 59 / 0;
            if (!b) {
              break notUri;
            }
          }
          else
          {
            candRet = cand.trim();
            if (!isUri(candRet)) {
              break notUri;
            }
          }
          // A bare URI carries no title.
          return new URIParsedResult(candRet, null);
        }
        int ry1 = lastState + 21;
        counter = ry1 % 128;
        if (ry1 % 2 == 0)
        {
          int ry2 = 99 / 0;
        }
        return null;
      }
    }

    // Drops exactly four characters and then trims, so "ABCD  x " would yield "x".
    return new URIParsedResult(cand.substring(4).trim(), null);
  }

  /**
   * Rejects text that contains the decoded substring, then accepts text that one of the two
   * patterns matches starting at index 0.
   */
  static boolean isUri(String cand) {
    int x = 2 % 2;
    int y = 37 + counter;
    lastState = y % 128;
    int z = y % 2;
    if (z != 0)
    {
      int[] dataInt = {(int)3482743591L, 1796115707};
      float f = TypedValue.complexToFraction(0, 0.0F, 1.0F);
      int offset = 1 % (f > 2 ? 1 : (f == 2 ? 0 : -1));
      Object[] dst = new Object[1];
      decodeString(dataInt, offset, dst);
      String str = ((String)dst[0]).intern();
      // The substring test runs before either pattern, so such text is rejected even if a pattern
      // would match it.
      if (cand.contains(str))
      {
        return false;
      }
    }
    else
    {
      int[] dataInt = {(int)3482743591L, 1796115707};
      float f = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      int offset = 1 - (f > 0 ? 1 : (f == 0 ? 0 : -1));
      Object[] dst = new Object[1];
      decodeString(dataInt, offset, dst);
      String str = ((String)dst[0]).intern();
      if (cand.contains(str))
      {
        return false;
      }
    }

    // find followed by start() == 0 anchors the match at the beginning without requiring it to
    // cover the whole string.
    Matcher u = uriPattern.matcher(cand);
    if ((u.find()) && (u.start() == 0))
    {
      int w = counter + 5;
      lastState = w % 128;
      int v = w % 2;
      return true;
    }

    // urlPattern is tried only when uriPattern fails to match at index 0.
    Matcher u2 = urlPattern.matcher(cand);
    if (!u2.find() || u2.start() != 0)
    {
      return false;
    }
    int w = counter + 85;
    lastState = w % 128;
    if (w % 2 != 0)
    {
      int v = 75 / 0;
    }
    return true;
  }

  /**
   * Decrypts data two ints at a time through a 16-round Feistel network keyed by the unmasked
   * keyTable, writes two chars per int and stores the first length chars in dst[0]; data.length
   * must therefore be even, and length must not exceed twice that.
   */
  private static void decodeString(final int[] data, final int length, final Object[] dst) {
    try {
      int unused = 2 % 2;
      BlowfishBlock block = new BlowfishBlock();
      char[] c = new char[4];
      // Every 32-bit int yields two 16-bit chars, so 12 ints give 24 chars.
      char[] res = new char[data.length * 2];
      int[] key = keyTable;
      Throwable failure;
      failed: {
        // Each key entry is unmasked by a reflected static method; the Method object is looked up
        // once and then cached.
        if (key != null) {
          int step = statePrev + 103;
          stateNext = step % 128;
          int stepParity = step % 2;
          int keyLength = key.length;
          int[] unmasked = new int[keyLength];
          for (int k = 0; k < keyLength; k++) {
            int turn = statePrev + 25;
            stateNext = turn % 128;
            int value;
            try {
              Object[] args = {key[k]};
              // The cache is keyed by an int, so later calls skip class resolution regardless of
              // which branch resolved the method.
              Object o = ReflectionCache.cache.get(-61402054);
              if (o == null) {
                if (turn % 2 != 0) {
                  o = ((Class) ReflectionCache.resolveClass(TextUtils.getOffsetAfter("", 0),
                      (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 54145),
                      11 - (ViewConfiguration.getFadingEdgeLength() >> 16))).getMethod("z", int.class);
                } else {
                  int opacity = Drawable.resolveOpacity(0, 0);
                  long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                  long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                  o = ((Class) ReflectionCache.resolveClass(opacity,
                      (char) ((childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 54146),
                      11 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1))).getMethod("z", int.class);
                }
                ReflectionCache.cache.put(-61402054, o);
              }
              value = (Integer) ((Method) o).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              break failed;
            }
            unmasked[k] = value;
          }
          key = unmasked;
        }
        // The key length comes from the first unmasked copy; the values come from a second
        // unmasking of keyTable in the next loop.
        int keyLength = key.length;
        int[] roundKeys = new int[keyLength];
        int[] source = keyTable;
        if (source != null) {
          int sourceLength = source.length;
          int[] unmasked = new int[sourceLength];
          for (int k = 0; k < sourceLength; k++) {
            int value;
            try {
              Object[] args = {source[k]};
              Object o = ReflectionCache.cache.get(-61402054);
              if (o == null) {
                o = ((Class) ReflectionCache.resolveClass(Drawable.resolveOpacity(0, 0),
                    (char) ((android.os.Process.myTid() >> 22) + 54145),
                    KeyEvent.normalizeMetaState(0) + 11)).getMethod("z", int.class);
                ReflectionCache.cache.put(-61402054, o);
              }
              value = (Integer) ((Method) o).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              break failed;
            }
            unmasked[k] = value;
          }
          source = unmasked;
        }
        System.arraycopy(source, 0, roundKeys, 0, keyLength);
        // decrypt the data one 64-bit block at a time
        block.roundCount = 0;
        // block.roundCount indexes data; nothing in this loop's body changes it apart from the
        // reflected H call, so the loop relies on that call to advance it.
        while (block.roundCount < data.length) {
          // Each int is split into high and low 16-bit halves and then rejoined, which rebuilds
          // the left and right 32-bit words of the block.
          c[0] = (char) (data[block.roundCount] >> 16);
          c[1] = (char) data[block.roundCount];
          c[2] = (char) (data[block.roundCount + 1] >> 16);
          c[3] = (char) data[block.roundCount + 1];
          block.blockLeft = (c[0] << 16) + c[1];
          block.blockRight = (c[2] << 16) + c[3];
          // Reversing the keys before the rounds and restoring them afterwards lets each block use
          // them in reverse order while the array returns to its original order.
          BlowfishBlock.reverseArray(roundKeys);
          for (int round = 0; round < 16; round++) {
            int tick = statePrev + 89;
            stateNext = tick % 128;
            int tickParity = tick % 2;
            // One round: XOR the left word with the round key, mix it, let the reflected D produce
            // the new right word, and move the old right word to the left.
            block.blockLeft ^= roundKeys[round];
            int mixed = BlowfishBlock.feistelRound(block.blockLeft);
            int next;
            try {
              Object[] args = new Object[4];
              args[3] = block;
              args[2] = block;
              args[1] = mixed;
              args[0] = block;
              Object o = ReflectionCache.cache.get(2048236320);
              if (o == null) {
                o = ((Class) ReflectionCache.resolveClass(android.os.Process.myTid() >> 22,
                    (char) (Color.green(0) + 54145),
                    TextUtils.getOffsetAfter("", 0) + 11))
                    .getMethod("D", Object.class, int.class, Object.class, Object.class);
                ReflectionCache.cache.put(2048236320, o);
              }
              next = (Integer) ((Method) o).invoke(null, args);
            } catch (Throwable t) {
              failure = t;
              break failed;
            }
            block.blockLeft = block.blockRight;
            block.blockRight = next;
          }
          // Undo the last swap.
          int tmp = block.blockLeft;
          block.blockLeft = block.blockRight;
          block.blockRight = tmp;
          // After the last swap is undone, the two remaining keys, indexes 16 and 17, whiten the
          // right and left words.
          block.blockRight ^= roundKeys[16];
          block.blockLeft ^= roundKeys[17];
          int bl = block.blockLeft;
          int br = block.blockRight;
          // Store the results
          c[0] = (char) (block.blockLeft >>> 16);
          c[1] = (char) block.blockLeft;
          c[2] = (char) (block.blockRight >>> 16);
          c[3] = (char) block.blockRight;
          BlowfishBlock.reverseArray(roundKeys);
          // Block n fills chars 2n to 2n+3, matching its two source ints at 2n... wait, the output
          // offset is roundCount * 2, which equals twice the first int index of the block.
          res[block.roundCount * 2] = c[0];
          res[block.roundCount * 2 + 1] = c[1];
          res[block.roundCount * 2 + 2] = c[2];
          res[block.roundCount * 2 + 3] = c[3];
          try {
            Object[] args = {block, block};
            Object o = ReflectionCache.cache.get(-1011381575);
            if (o == null) {
              o = ((Class) ReflectionCache.resolveClass(ViewConfiguration.getMinimumFlingVelocity() >> 16,
                  (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 54145),
                  11 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                  .getMethod("H", Object.class, Object.class);
              ReflectionCache.cache.put(-1011381575, o);
            }
            ((Method) o).invoke(null, args);
          } catch (Throwable t) {
            // InvocationTargetException wraps the real exception, so its cause is thrown when
            // present.
            Throwable throwable = t.getCause();
            if (throwable != null) {
              throw throwable;
            }
            throw t;
          }
        }
        // Decoded chars beyond length are discarded.
        dst[0] = new String(res, 0, length);
        return;
      }
      Throwable throwable = failure.getCause();
      if (throwable != null) {
        throw throwable;
      }
      throw failure;
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * The unchecked cast to T is erased, so any Throwable, checked ones included, escapes without a
   * throws clause; the RuntimeException return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
    throw (T)t;
  }
}
