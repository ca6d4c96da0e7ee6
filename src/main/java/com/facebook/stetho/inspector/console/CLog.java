/*
 * Sends a text message both to the local debug log and to Chrome DevTools console peers. The log
 * tag and the name of the notification sent to peers are both built at runtime by decode from a
 * shared char table, which the static initializer fills before anything reads it. The
 * three-argument writeToConsole looks up the ConsolePeerManager and, if one exists, hands off to
 * the four-argument overload, which builds a Console.MessageAddedRequest and broadcasts it.
 * Several static int counters are rewritten modulo 128 on each call and shared between methods.
 */
package com.facebook.stetho.inspector.console;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.facebook.stetho.common.LogRedirector;
import com.facebook.stetho.inspector.helper.ChromePeerManager;
import com.facebook.stetho.inspector.protocol.module.Console;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanFrame;

public class CLog {

  /**
   * decodeCounter and decodeSeed are rewritten modulo 128 throughout decode, and the parity of
   * each step chooses between branches.
   */
  private static int decodeCounter;
  private static int decodeSeed = 1;
  /**
   * callSeed and callCounter play the same role for the writeToConsole methods and the static
   * initializer.
   */
  private static int callSeed;
  /**
   * Source table for decode, which copies slices out of it by offset and length.
   */
  private static char[] encodedChars;
  /**
   * Built once by decode at class load and interned.
   */
  private static final String TAG;
  private static int callCounter;

  static {
    callCounter = 1;
    // The table must be filled first, because decode copies from encodedChars.
    initEncodedChars();
    // The params are offset 0, length 4, delta 194 and rotation 4, and each flag picks the mixing
    // method for one char. With rotation equal to length, split is 0, so the rotation step leaves
    // the order unchanged.
    int[] params = {0, 4, 194, 4};
    byte[] flags = {1, 1, 1, 0};
    Object[] out = new Object[1];
    decode(params, flags, false, out);
    TAG = ((String) out[0]).intern();
    // callSeed is still 0 here, so callCounter becomes (0 + 123) % 128 = 123.
    int step = callSeed + 123;
    callCounter = step % 128;
    int parity = step % 2;
  }

  /**
   * Logs the message through LogRedirector.d under a tag decoded from the same slice as TAG. It
   * then wraps the message in a ConsoleMessage and a MessageAddedRequest and broadcasts it to
   * every peer of peerManager under a decoded method name.
   */
  public static void writeToConsole(ChromePeerManager peerManager, Console.MessageLevel level, Console.MessageSource source, String message) {
    int zero = 2 % 2;
    int[] tagParams = {0, 4, 194, 4};
    byte[] tagFlags = {1, 1, 1, 0};
    Object[] objArr1 = new Object[1];
    decode(tagParams, tagFlags, false, objArr1);
    LogRedirector.d(((String) objArr1[0]).intern(), message);
    Console.ConsoleMessage consoleMessage = new Console.ConsoleMessage();
    consoleMessage.source = source;
    consoleMessage.level = level;
    consoleMessage.text = message;
    Console.MessageAddedRequest request = new Console.MessageAddedRequest();
    request.message = consoleMessage;
    // Offset 4 plus length 20 is 24, the table's length, so this slice runs to the table's end;
    // methodFlags holds one entry per char, and reverse is true.
    int[] methodParams = {4, 20, 18, 0};
    byte[] methodFlags = {0, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 0, 1, 1, 0};
    Object[] objArr2 = new Object[1];
    decode(methodParams, methodFlags, true, objArr2);
    peerManager.sendNotificationToPeers(((String) objArr2[0]).intern(), request);
    // Advances the shared counter for the next call.
    int step = callCounter + 79;
    callSeed = step % 128;
    int parity = step % 2;
  }

  /**
   * Uses the process-wide ConsolePeerManager instead of a caller-supplied one.
   */
  public static void writeToConsole(Console.MessageLevel level, Console.MessageSource source, String message) {
    int zero = 2 % 2;
    int step = callCounter + 49;
    callSeed = step % 128;
    if (step % 2 != 0) {
      ConsolePeerManager.getInstanceOrNull();
      ((Object) null).hashCode();
      throw null;
    }
    ConsolePeerManager consolePeerManager = ConsolePeerManager.getInstanceOrNull();
    // When no manager exists the message is dropped entirely, without even a local log line,
    // because logging happens only in the four-argument overload.
    if (consolePeerManager == null) {
      int nextStep = callSeed + 121;
      callCounter = nextStep % 128;
      int parity = nextStep % 2;
      return;
    }
    writeToConsole(consolePeerManager, level, source, message);
  }

  // Decodes a slice of the encoded character table described by params and flags into out[0].
  private static void decode(int[] params, byte[] flags, boolean reverse, Object[] out) {
    // Any Throwable raised inside, including reflective failures, escapes unchecked through
    // rethrow.
    try {
      int zero = 2 % 2;
      ScanFrame frame = new ScanFrame();
      // params holds offset, length, delta and rotation, in that order.
      int offset = params[0];
      int length = params[1];
      int delta = params[2];
      int rotation = params[3];
      char[] chars = CLog.encodedChars;
      Throwable failure;
      decoding: {
        // First stage: the whole table, not just the slice, is mapped char by char through a
        // single-argument method "x" loaded by reflection.
        if (chars != null) {
          int step = decodeCounter + 79;
          decodeSeed = step % 128;
          int parity = step % 2;
          int charCount = chars.length;
          char[] unmasked = new char[charCount];
          for (int index = 0; index < charCount; index++) {
            char ch = chars[index];
            char charValue;
            try {
              Object[] args = {(int) ch};
              // Each reflected Method is cached in ReflectionCache.methods under a fixed int key,
              // so loadClass and getMethod run only on the first use of each key.
              Object method = ReflectionCache.methods.get(-61461636);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                    (char) (TextUtils.indexOf("", "") + 54145), 10 - TextUtils.lastIndexOf("", '0')))
                    .getMethod("x", int.class);
                ReflectionCache.methods.put(-61461636, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              // Records the failure and leaves the labelled block so the cause can be rethrown
              // below.
              failure = thrown;
              break decoding;
            }
            unmasked[index] = charValue;
          }
          chars = unmasked;
        }
        char[] buffer = new char[length];
        // Copies the slice from offset to offset + length. If the slice runs past the table's end,
        // arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(chars, offset, buffer, 0, length);
        // Second stage: each char is combined with the previous output char, starting from '\0'. A
        // flag of 1 selects method "C", anything else selects "A", so the choice depends only on
        // flags.
        if (flags != null) {
          char[] mixed = new char[length];
          frame.index = 0;
          int step = decodeSeed + 119;
          decodeCounter = step % 128;
          int parity = step % 2;
          char previous = '\0';
          while (frame.index < length) {
            int loopStep = decodeCounter + 99;
            decodeSeed = loopStep % 128;
            if (loopStep % 2 == 0 ? flags[frame.index] == 1 : flags[frame.index] == 1) {
              int position = frame.index;
              char current = buffer[frame.index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = ReflectionCache.methods.get(-1142011468);
                if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", ""),
                      (char) ((byte) KeyEvent.getModifierMetaStateMask() + 54146),
                      TextUtils.getOffsetBefore("", 0) + 11)).getMethod("C", int.class, int.class);
                  ReflectionCache.methods.put(-1142011468, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              mixed[position] = charValue;
            } else {
              int position = frame.index;
              char current = buffer[frame.index];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = ReflectionCache.methods.get(1377948466);
                if (method == null) {
                  method = ((Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0),
                      (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                      (ViewConfiguration.getEdgeSlop() >> 16) + 11))
                      .getMethod("A", int.class, int.class);
                  ReflectionCache.methods.put(1377948466, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              mixed[position] = charValue;
            }
            // Chains the stage: the next position takes this output as its previous char.
            previous = mixed[frame.index];
            try {
              // Method "B" receives the frame and must advance frame.index, because the loop has
              // no other increment.
              Object[] args = {frame, frame};
              Object method = ReflectionCache.methods.get(2012645555);
              if (method == null) {
                int classOffset = ViewConfiguration.getDoubleTapTimeout() >> 16;
                long uptimeMillis = SystemClock.uptimeMillis();
                method = ((Class) ReflectionCache.loadClass(classOffset,
                    (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                    11 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                    .getMethod("B", Object.class, Object.class);
                ReflectionCache.methods.put(2012645555, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decoding;
            }
          }
          buffer = mixed;
        }
        // Left-rotates by rotation. With length 5 and rotation 2, split is 3, so "abcde" becomes
        // "cdeab".
        if (rotation > 0) {
          int step = decodeCounter + 123;
          decodeSeed = step % 128;
          int parity = step % 2;
          char[] copy = new char[length];
          System.arraycopy(buffer, 0, copy, 0, length);
          int split = length - rotation;
          System.arraycopy(copy, 0, buffer, split, rotation);
          System.arraycopy(copy, rotation, buffer, 0, split);
        }
        // Reverses the order of the buffer, so "abc" becomes "cba".
        if (reverse) {
          char[] reversed = new char[length];
          frame.index = 0;
          while (frame.index < length) {
            reversed[frame.index] = buffer[length - frame.index - 1];
            frame.index++;
          }
          int step = decodeSeed + 5;
          decodeCounter = step % 128;
          int parity = step % 2;
          buffer = reversed;
        }
        if (delta > 0) {
          int step = decodeSeed + 27;
          decodeCounter = step % 128;
          if (step % 2 != 0) {
            frame.index = 1;
          } else {
            frame.index = 0;
          }
          while (frame.index < length) {
            int loopStep = decodeSeed + 71;
            decodeCounter = loopStep % 128;
            int nextIndex;
            if (loopStep % 2 != 0) {
              buffer[frame.index] = (char) (buffer[frame.index] % params[4]);
              nextIndex = frame.index % 0;
            } else {
              // On this path params[2] is subtracted from each char and the index steps by one.
              // With delta 18, a char of value 100 becomes 82.
              buffer[frame.index] = (char) (buffer[frame.index] - params[2]);
              nextIndex = frame.index + 1;
            }
            frame.index = nextIndex;
          }
        }
        // Callers read the result from out[0] and intern it.
        out[0] = new String(buffer);
        return;
      }
      // Reflective calls wrap the real exception, so its cause is thrown when present.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Fills the table that decode reads; the static initializer calls this before the first decode.
   */
  static void initEncodedChars() {
    encodedChars = new char[]{'\ua8bb', '\ua930', '\ua926', '\ua914', '\ua802', '\ua84f', '\ua84f', '\ua84f', '\ua85d',
        '\ua85c', '\ua841', '\ua84f', '\ua845', '\ua8bc', '\ua847', '\ua842', '\ua866', '\ua862', '\ua843',
        '\ua846', '\ua8ba', '\ua8bb', '\ua8b9', '\ua852'};
  }

  /**
   * The unchecked generic cast lets any Throwable, checked or not, propagate without a throws
   * clause. The RuntimeException return type only lets callers write throw rethrow(...); the
   * method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
