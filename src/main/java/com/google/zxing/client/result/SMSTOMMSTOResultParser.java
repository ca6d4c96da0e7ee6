/*
 * Parses SMS-style results. parseSmsResult compares the massaged text with up to four prefixes,
 * each built at runtime by decodeInts, and returns null when none matches. After a match, it
 * splits the rest of the text into a number and an optional body at the first colon. decodeInts
 * rebuilds a string from pairs of ints with a 16-round Feistel scheme. Its 18 round keys come from
 * encodedInts after each one passes through a reflectively loaded method. The static counters
 * stateA, stateC, nextStateA and nextStateB are shared by these methods and kept in 0..127 by %
 * 128.
 */
package com.google.zxing.client.result;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.zxing.Result;

import java.lang.reflect.Method;

import util.codec.BlowfishBlock;
import util.codec.ReflectionCache;

/**
 * <p>Parses a result that starts with one of four six-character prefixes, followed by
 * {@code number:body}, where the body is optional.</p>
 */
public final class SMSTOMMSTOResultParser extends ResultParser {

  @Override
  public final ParsedResult parse(Result result) {
    int zero = 2 % 2;
    // Worked trace with the initial values: stateA is 0, so counter is 11, which is odd, and the
    // first branch is skipped. stateC becomes 11, next is 54, which is even, and the parsed result
    // is returned.
    int counter = stateA + 11;
    stateC = counter % 128;
    if (counter % 2 == 0) {
      parseSmsResult(result);
      ((Object) null).hashCode();
      throw null;
    }
    SMSParsedResult parsed = parseSmsResult(result);
    int next = stateC + 43;
    stateA = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return parsed;
  }

  private static int stateA;
  private static int nextStateA;
  private static int stateC = 1;
  private static int nextStateB = 1;
  /**
   * Eighteen encoded round keys: sixteen feed the Feistel rounds, and entries 16 and 17 are XORed
   * into the block after the last round. Each is first mapped through the reflective method z.
   */
  private static int[] encodedInts = {-290395200, -1825407197, 1878971278, -1462059032, 636448898,
      -1530295705, -2027589070, 208966716, 1552759318, 751929231, -224435323, -1513208556,
      619436602, -1795582722, -1763940541, -354694676, -1690842052, -911233865};

  public final SMSParsedResult parseSmsResult(Result result) {
    int zero = 2 % 2;
    String rawText = getMassagedText(result);

    int[] const1 = {-672932534, -895813802, 51305205, 391362107};
    // The output length for the decoded prefix. For a jump-tap timeout below 65536 ms the shift
    // gives 0, so 6 chars are kept, matching the substring(6) below.
    int decodedStrings = (ViewConfiguration.getJumpTapTimeout() >> 16) + 6;
    Object[] constArray = new Object[1];
    decodeInts(const1, decodedStrings, constArray);

    if (!rawText.startsWith(((String) constArray[0]).intern())) {
      int counter = stateC + 29;
      stateA = counter % 128;
      int parity = counter % 2;

      int[] const2 = {-279258194, -601355309, -1053631412, -20735808};
      decodedStrings = android.os.Process.getGidForName("") + 7;
      Object[] constArray2 = new Object[1];
      decodeInts(const2, decodedStrings, constArray2);

      if (!rawText.startsWith(((String) constArray2[0]).intern())) {
        // Differs from const1 only in its first int pair; the second pair is shared, and const2
        // and const4 are related in the same way.
        int[] const3 = {-1790876072, -1909910338, 51305205, 391362107};
        // getPackedPositionType(0L) is 0 because the top bit of the packed value is clear, so the
        // length is again 6.
        decodedStrings = ExpandableListView.getPackedPositionType(0L) + 6;
        Object[] constArray3 = new Object[1];
        decodeInts(const3, decodedStrings, constArray3);

        if (!rawText.startsWith(((String) constArray3[0]).intern())) {
          int[] const4 = {1891631260, -444473450, -1053631412, -20735808};
          // getMirror returns '0' unchanged because digits have no mirror form, so 48 - 42 keeps
          // the length at 6.
          decodedStrings = AndroidCharacter.getMirror('0') - 42;
          Object[] constArray4 = new Object[1];
          decodeInts(const4, decodedStrings, constArray4);

          if (!rawText.startsWith(((String) constArray4[0]).intern())) {
            int rejectCounter = stateC + 69;
            stateA = rejectCounter % 128;
            int rejectParity = rejectCounter % 2;
            return null;
          }
        }
      }
    }

    // Everything after the six-character prefix; substring(6) depends on every accepted prefix
    // having exactly that length.
    String number = rawText.substring(6);
    // 58 is the code of ':'. Only the first colon splits the text, so for "12:ab:c" the number is
    // "12" and the body is "ab:c".
    int colon = number.indexOf(58);
    String body;
    if (colon >= 0) {
      int counter = stateC + 119;
      stateA = counter % 128;
      int parity = counter % 2;
      body = number.substring(colon + 1);
      number = number.substring(0, colon);
    } else {
      // Without a colon, the whole remainder is the number, and the body is null rather than
      // empty.
      body = null;
    }
    // The two middle arguments are passed as null, so only the number and the body carry data.
    return new SMSParsedResult(number, null, null, body);
  }

  /**
   * Decodes pairs of ints from {@code encryptedKey} with a 16-round Feistel cipher keyed by
   * {@link #encodedInts} and stores the first {@code outputSize} chars in {@code outputIntArray[0]}.
   */
  private static void decodeInts(int[] encryptedKey, int outputSize, Object[] outputIntArray) {
    try {
      int zero = 2 % 2;
      BlowfishBlock blow = new BlowfishBlock();
      char[] halves = new char[4];
      // Two chars for each input int: each pair of ints decodes into four chars. The loop reads
      // encryptedKey[blow.length + 1], so the input needs an even number of ints.
      char[] decodedChars = new char[encryptedKey.length * 2];
      int[] keys = encodedInts;
      Throwable failure;
      decodeFailed: {
        if (keys != null) {
          int length = keys.length;
          int[] mapped = new int[length];
          for (int i = 0; i < length; i++) {
            int counter = nextStateA + 29;
            nextStateB = counter % 128;
            int parity = counter % 2;
            int encoded = keys[i];
            int value;
            try {
              Object[] args = {encoded};
              Object method = ReflectionCache.cache.get(-61402054);
              if (method == null) {
                int classId = ViewConfiguration.getDoubleTapTimeout() >> 16;
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                method = ((Class) ReflectionCache.findClass(classId,
                    (char) (54146
                    - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)),
                    KeyEvent.keyCodeFromString("") + 11)).getMethod("z", int.class);
                ReflectionCache.cache.put(-61402054, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decodeFailed;
            }
            mapped[i] = value;
          }
          keys = mapped;
        }

        // roundKeys takes only its length from the mapped keys. Its contents come from a second
        // pass of encodedInts through z just below.
        int length = keys.length;
        int[] roundKeys = new int[length];
        int[] sourceKeys = encodedInts;
        if (sourceKeys != null) {
          int counter = nextStateB + 67;
          nextStateA = counter % 128;
          int sourceLength;
          int[] decodedKeys;
          if (counter % 2 != 0) {
            sourceLength = sourceKeys.length;
            decodedKeys = new int[sourceLength];
          } else {
            sourceLength = sourceKeys.length;
            decodedKeys = new int[sourceLength];
          }
          for (int i = 0; i < sourceLength; i++) {
            int encoded = sourceKeys[i];
            int value;
            try {
              Object[] args = {encoded};
              Object method = ReflectionCache.cache.get(-61402054);
              if (method == null) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                method = ((Class) ReflectionCache.findClass(1
                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                    (char) (54144 - TextUtils.lastIndexOf("", '0', 0, 0)),
                    (ViewConfiguration.getTouchSlop() >> 8) + 11)).getMethod("z", int.class);
                ReflectionCache.cache.put(-61402054, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decodeFailed;
            }
            decodedKeys[i] = value;
          }
          int next = nextStateA + 103;
          nextStateB = next % 128;
          if (next % 2 == 0) {
            int one = 5 / 5;
          }
          sourceKeys = decodedKeys;
        }
        System.arraycopy(sourceKeys, 0, roundKeys, 0, length);

        // blow.length is the read position in encryptedKey. It is changed only by the reflective H
        // call at the end of each block, and that call is the only thing that ends the loop.
        blow.length = 0;
        while (true) {
          if (blow.length < encryptedKey.length) {
            int counter = nextStateB + 95;
            nextStateA = counter % 128;
            int parity = counter % 2;
            // Each int is split into high and low 16-bit chars and rebuilt. For example, -1 gives
            // 0xFFFF and 0xFFFF, and (0xFFFF << 16) + 0xFFFF wraps back to -1, so blockLeft and
            // blockRight equal the input ints.
            halves[0] = (char) (encryptedKey[blow.length] >> 16);
            halves[1] = (char) encryptedKey[blow.length];
            halves[2] = (char) (encryptedKey[blow.length + 1] >> 16);
            halves[3] = (char) encryptedKey[blow.length + 1];
            blow.blockLeft = (halves[0] << 16) + halves[1];
            blow.blockRight = (halves[2] << 16) + halves[3];
            // Reversed here and reversed back after the rounds, so the keys are applied from last
            // to first within a block and each block starts from the same key order.
            BlowfishBlock.reverseArray(roundKeys);
            for (int roundInt = 0; roundInt < 16; roundInt++) {
              // One round: XOR the left half with the round key, mix it through feistelRound, and
              // combine the result via the reflective D. The old right half then becomes the left
              // half, and D's result becomes the new right half.
              blow.blockLeft ^= roundKeys[roundInt];
              int mixed = BlowfishBlock.feistelRound(blow.blockLeft);
              int value;
              try {
                Object[] args = new Object[4];
                args[3] = blow;
                args[2] = blow;
                args[1] = mixed;
                args[0] = blow;
                Object method = ReflectionCache.cache.get(2048236320);
                if (method == null) {
                  method = ((Class) ReflectionCache.findClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                      (char) (54145 - (android.os.Process.myTid() >> 22)),
                      View.resolveSizeAndState(0, 0, 0) + 11))
                      .getMethod("D", Object.class, int.class, Object.class, Object.class);
                  ReflectionCache.cache.put(2048236320, method);
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw thrown;
              }
              blow.blockLeft = blow.blockRight;
              blow.blockRight = value;
            }
            // Undoes the swap from the final round, then XORs in the two extra keys, 16 and 17, so
            // that the halves come out in output order.
            int swap = blow.blockLeft;
            blow.blockLeft = blow.blockRight;
            blow.blockRight = swap;
            blow.blockRight ^= roundKeys[16];
            blow.blockLeft ^= roundKeys[17];
            int left = blow.blockLeft;
            int right = blow.blockRight;
            // The unsigned shift keeps the high char free of sign bits before the two halves are
            // stored as four chars at position blow.length * 2.
            halves[0] = (char) (blow.blockLeft >>> 16);
            halves[1] = (char) blow.blockLeft;
            halves[2] = (char) (blow.blockRight >>> 16);
            halves[3] = (char) blow.blockRight;
            BlowfishBlock.reverseArray(roundKeys);
            decodedChars[blow.length * 2] = halves[0];
            decodedChars[blow.length * 2 + 1] = halves[1];
            decodedChars[blow.length * 2 + 2] = halves[2];
            decodedChars[blow.length * 2 + 3] = halves[3];
            try {
              Object[] args = {blow, blow};
              Object method = ReflectionCache.cache.get(-1011381575);
              if (method == null) {
                method = ((Class) ReflectionCache.findClass(TextUtils.indexOf("", '0') + 1,
                    (char) (ExpandableListView.getPackedPositionChild(0L) + 54146),
                    11 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                    .getMethod("H", Object.class, Object.class);
                ReflectionCache.cache.put(-1011381575, method);
              }
              ((Method) method).invoke(null, args);
              // A successful H call starts the next block. A failure leaves the loop and goes to
              // the shared rethrow path below.
              continue;
            } catch (Throwable thrown) {
              failure = thrown;
              break;
            }
          }
          // Only the first outputSize chars are kept; for the four-int prefixes, that is 6 of the
          // 8 decoded chars, and outputSize above 8 would throw.
          outputIntArray[0] = new String(decodedChars, 0, outputSize);
          return;
        }
      }
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Throws any Throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The generic cast is erased, so checked exceptions pass through undeclared. The return type
    // lets call sites use throw rethrow(x) as a statement that ends the method.
    throw (T) thrown;
  }
}
