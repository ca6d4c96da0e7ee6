/*
 * Drains a connection's queue of pending requests while the connection's state is 2, sending each
 * one to a remote messenger. Each request is moved into an in-flight map keyed by its opcode, and
 * a DeliverRunnable for it is scheduled 30 seconds later on an executor obtained from
 * RequestManager. Each request is then sent through the connection's callback messenger as a
 * Message holding its request code, its opcode, a reply messenger and a Bundle. The Bundle carries
 * a validity flag, a string fetched reflectively from the host's context, and the request's
 * extras. Log tags, prefixes and bundle keys are built at runtime by decode and decodeBlock, which
 * call methods loaded through RuntimeClasses and cached in RuntimeClasses.methodCache. Reflective
 * failures are unwrapped to their cause and rethrown unchecked through rethrow.
 */
package util.codec;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class MessageDispatcher implements Runnable {

  /**
   * Receives (counterSeed plus a constant) modulo 128 inside decode; the shown code only writes
   * it.
   */
  private static int counterResult;
  /**
   * Read by decode to pick a branch per character; it is private and never reassigned in this
   * class, so it stays 1.
   */
  private static int counterSeed = 1;
  /**
   * Set by initKeys from the static initializer; decodeBlock reads it twice, once for the number
   * of subkeys and once for their values.
   */
  private static int[] keySchedule;
  /**
   * Characters decode reads from, at the caller's offset plus the current position.
   */
  private static char[] charTable;
  /**
   * Passed as the key argument of the per-character transform in decode.
   */
  private static long charKey;
  /**
   * Shared with other code that locks the same object; run reads its state, queues and messengers
   * and takes its monitor before touching the queues.
   */
  private final MessengerConnection2 connection;

  static {
    // initKeys runs before the other statics are assigned, so keySchedule is set before any later
    // use.
    initKeys();
    charTable = new char[]{};
    charKey = -1546220107741012062L;
  }

  // Sends every pending request of the connection to the remote messenger while it stays bound.
  @Override
  public final void run() {
    try {
      // The loop leaves by return when the connection is no longer in state 2 or its queue is
      // empty, or by break on a reflective failure, which falls through to the rethrow after the
      // loop.
      MessengerConnection2 connection = this.connection;
      Throwable failure;
      while (true) {
        PendingResult pendingResult;
        // The state check, poll, in-flight insert and scheduling all happen under the connection's
        // lock, so other code locking it never sees a request that has left pending but is not yet
        // in inFlight.
        synchronized (connection) {
          if (connection.state != 2) {
            return;
          }
          if (connection.pending.isEmpty()) {
            // An empty queue lets the connection release its binding before this runnable ends.
            connection.unbindIfIdle();
            return;
          }
          pendingResult = connection.pending.poll();
          // The request is keyed by its opcode, which is also sent as arg1 below. The
          // DeliverRunnable scheduled next, 30 seconds out, receives this same request object.
          connection.inFlight.put(pendingResult.opcode, pendingResult);
          ((ScheduledExecutorService) RequestManager.dispatch(new Object[]{connection.host}, -1938742517, 1938742517,
              (int) System.currentTimeMillis())).schedule(new DeliverRunnable(connection, pendingResult), 30L, TimeUnit.SECONDS);
        }
        // The offset into charTable, seed and length for the debug tag come from platform calls;
        // the tag is decoded again on every pass of the loop.
        int logOffset = KeyEvent.getDeadChar(0, 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The sign of the packed position is mapped to -1, 0 or 1 and then raised by one; a sign
        // of 0 gives seed 1.
        char logSeed = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        int logLength = Color.green(0) + 18;
        Object[] tagResult = new Object[1];
        decode(logOffset, logSeed, logLength, tagResult);
        // Level 3 is Log.DEBUG, so the prefix and message are only decoded and built when debug
        // logging is enabled for the tag.
        if (Log.isLoggable(((String) tagResult[0]).intern(), 3)) {
          String description = String.valueOf(pendingResult);
          // The capacity is the description's length plus room for the prefix decoded below.
          StringBuilder builder = new StringBuilder(String.valueOf(description).length() + 8);
          int prefixOffset = 17 - TextUtils.lastIndexOf("", '0', 0);
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          char prefixSeed = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
          // indexOf on the empty string yields -1, so the prefix length is 8, matching the 8 extra
          // chars reserved in the builder.
          int prefixLength = TextUtils.indexOf("", '0') + 9;
          Object[] prefixResult = new Object[1];
          decode(prefixOffset, prefixSeed, prefixLength, prefixResult);
          StringBuilder logMessage = builder.append(((String) prefixResult[0]).intern()).append(description);
          int tagOffset = TextUtils.indexOf("", "", 0, 0);
          char tagSeed = (char) (ImageFormat.getBitsPerPixel(0) + 1);
          int tagLength = 18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
          Object[] logTagResult = new Object[1];
          decode(tagOffset, tagSeed, tagLength, logTagResult);
          // The tag for Log.d is decoded separately from the one checked by isLoggable.
          Log.d(((String) logTagResult[0]).intern(), logMessage.toString());
        }
        // The context is used only as the receiver of the reflective call that produces the
        // bundle's string value.
        Context context = RequestManager.access$2500(connection.host);
        Messenger replyMessenger = connection.messenger;
        Message message = Message.obtain();
        message.what = pendingResult.requestCode;
        message.arg1 = pendingResult.opcode;
        // replyTo is the connection's own messenger, so the remote side answers to this process.
        message.replyTo = replyMessenger;
        Bundle bundle = new Bundle();
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign of the uptime (-1, 0 or 1) is added to 25 to form the key's offset into
        // charTable.
        int validOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 25;
        char validSeed = (char) (11040 - Drawable.resolveOpacity(0, 0));
        int validLength = 6 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] validKey = new Object[1];
        decode(validOffset, validSeed, validLength, validKey);
        bundle.putBoolean(((String) validKey[0]).intern(), pendingResult.isValid());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int nameOffset = 33 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        char nameSeed = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        int nameLength = 3 - View.MeasureSpec.getMode(0);
        Object[] nameKey = new Object[1];
        decode(nameOffset, nameSeed, nameLength, nameKey);
        String nameBundleKey = ((String) nameKey[0]).intern();
        String nameValue;
        // The class name and method name come from decodeBlock; the named no-argument method is
        // invoked on the context and its result is cast to String. Any failure breaks out of the
        // send loop and is rethrown after it.
        try {
          int[] classData = {};
          int classNameLength = android.os.Process.getGidForName("") + 24;
          Object[] className = new Object[1];
          decodeBlock(classData, classNameLength, className);
          Class<?> targetClass = Class.forName((String) className[0]);
          int[] methodData = {};
          int methodNameLength = Color.alpha(0) + 14;
          Object[] methodName = new Object[1];
          decodeBlock(methodData, methodNameLength, methodName);
          // Passing null as parameter types and as arguments selects and calls the no-argument
          // overload.
          nameValue = (String) targetClass.getMethod((String) methodName[0], null).invoke(context, null);
        } catch (Throwable thrown) {
          failure = thrown;
          break;
        }
        bundle.putString(nameBundleKey, nameValue);
        int extrasOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 35;
        char extrasSeed = (char) (Color.rgb(0, 0, 0) + 16777216);
        int extrasLength = TextUtils.getCapsMode("", 0, 0) + 4;
        Object[] extrasKey = new Object[1];
        decode(extrasOffset, extrasSeed, extrasLength, extrasKey);
        // The request's extras go in as a nested bundle under their own decoded key.
        bundle.putBundle(((String) extrasKey[0]).intern(), pendingResult.extras);
        message.setData(bundle);
        try {
          if (false) {
            throw (RemoteException) null;
          }
          // On success the loop goes back, rechecks the state under the lock and takes the next
          // request.
          connection.callback.send(message);
        } catch (RemoteException remoteException) {
          String errorMessage;
          try {
            // getMessage is called reflectively; if that call itself fails, the loop ends and the
            // failure is rethrown.
            errorMessage = (String) Throwable.class.getMethod("getMessage", null).invoke(remoteException, null);
          } catch (Throwable thrown) {
            failure = thrown;
            break;
          }
          // Every outstanding request is failed with code 2 and the exception's message; the loop
          // then continues and rechecks the state.
          connection.failAll(2, errorMessage);
        }
      }
      // Reflective invoke wraps the real exception, so the cause is thrown when present and the
      // wrapper otherwise.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // Lets checked throwables leave run, which cannot declare them.
      throw rethrow(undeclared);
    }
  }

  // Decodes a string from the char table through reflectively loaded helpers.
  private static void decode(int offset, char seed, int length, Object[] result) {
    try {
      int unused = 2 % 2;
      // timeoutMs serves as the position in both passes. No line here increments it, so each pass
      // relies on the reflective call made with the cursor to move it forward.
      ScanOptions cursor = new ScanOptions();
      // One transformed long per output character; the second pass narrows each to a char.
      long[] values = new long[length];
      cursor.timeoutMs = 0;
      while (true) {
        Throwable failure;
        decoding: {
          // With length 0 this check passes at once, and the result is the empty string.
          if (cursor.timeoutMs >= length) {
            char[] chars = new char[length];
            cursor.timeoutMs = 0;
            while (cursor.timeoutMs < length) {
              // The cast keeps the low 16 bits of the decoded value.
              chars[cursor.timeoutMs] = (char) (int) values[cursor.timeoutMs];
              try {
                Object[] args = {cursor, cursor};
                // Methods are cached by int key. On a miss the class comes from
                // RuntimeClasses.loadClass with three computed arguments, and the method is stored
                // so later calls skip the lookup.
                Object method = RuntimeClasses.methodCache.get(-281088283);
                if (method == null) {
                  method = ((Class) RuntimeClasses.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                      (char) (54145 - Color.argb(0, 0, 0, 0)), 11 - View.resolveSize(0, 0)))
                      .getMethod("", Object.class, Object.class);
                  RuntimeClasses.methodCache.put(-281088283, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decoding;
              }
              // This counter arithmetic does not affect the chars produced.
              int counter = counterSeed + 121;
              counterResult = counter % 128;
              int parity = counter % 2;
            }
            result[0] = new String(chars);
            return;
          }
          // With counterSeed at 1 the counter is 102, counterResult becomes 102, and 102 is even,
          // so control skips the block below and continues at the index read further down.
          int counter = counterSeed + 101;
          counterResult = counter % 128;
          if (counter % 2 != 0) {
            int index = cursor.timeoutMs;
            char encoded = charTable[offset / cursor.timeoutMs];
            long encodedValue;
            try {
              Object[] args = {(int) encoded};
              Object method = RuntimeClasses.methodCache.get(-61670173);
              if (method == null) {
                method = ((Class) RuntimeClasses.loadClass(Color.blue(0), (char) (ImageFormat.getBitsPerPixel(0) + 54146),
                    10 - MotionEvent.axisFromString(""))).getMethod("", int.class);
                RuntimeClasses.methodCache.put(-61670173, method);
              }
              encodedValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              // In this branch failures are thrown directly instead of breaking out; both paths
              // end in the outer catch and rethrow.
              Throwable cause = thrown.getCause();
              if (cause != null) {
                throw cause;
              }
              throw thrown;
            }
            long position = cursor.timeoutMs;
            long key = charKey;
            long decodedValue;
            try {
              Object[] args = new Object[4];
              args[3] = (int) seed;
              args[2] = key;
              args[1] = position;
              args[0] = encodedValue;
              Object method = RuntimeClasses.methodCache.get(1857306722);
              if (method == null) {
                method = ((Class) RuntimeClasses.loadClass(-1 - MotionEvent.axisFromString(""),
                    (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 54145),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                    .getMethod("", long.class, long.class, long.class, int.class);
                RuntimeClasses.methodCache.put(1857306722, method);
              }
              decodedValue = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              Throwable cause = thrown.getCause();
              if (cause != null) {
                throw cause;
              }
              throw thrown;
            }
            values[index] = decodedValue;
            try {
              Object[] args = {cursor, cursor};
              Object method = RuntimeClasses.methodCache.get(-281088283);
              if (method == null) {
                method = ((Class) RuntimeClasses.loadClass(TextUtils.getOffsetAfter("", 0),
                    (char) (54145 - (android.os.Process.myTid() >> 22)), 11 - Color.alpha(0)))
                    .getMethod("", Object.class, Object.class);
                RuntimeClasses.methodCache.put(-281088283, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              Throwable cause = thrown.getCause();
              if (cause != null) {
                throw cause;
              }
              throw thrown;
            }
          }
          int index = cursor.timeoutMs;
          // An offset plus position past the end of charTable throws outside the inner try, so it
          // goes straight to the outer rethrow.
          char encoded = charTable[offset + cursor.timeoutMs];
          long encodedValue;
          try {
            // The char code is widened to int and mapped by a cached method to a long.
            Object[] args = {(int) encoded};
            Object method = RuntimeClasses.methodCache.get(-61670173);
            if (method == null) {
              method = ((Class) RuntimeClasses.loadClass(View.resolveSizeAndState(0, 0, 0),
                  (char) (54145 - TextUtils.indexOf("", "")), 11 - KeyEvent.getDeadChar(0, 0)))
                  .getMethod("", int.class);
              RuntimeClasses.methodCache.put(-61670173, method);
            }
            encodedValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            failure = thrown;
            break decoding;
          }
          long position = cursor.timeoutMs;
          long key = charKey;
          long decodedValue;
          try {
            // The argument order (encoded value, position, charKey, seed) must match the long,
            // long, long, int signature looked up below.
            Object[] args = new Object[4];
            args[3] = (int) seed;
            args[2] = key;
            args[1] = position;
            args[0] = encodedValue;
            Object method = RuntimeClasses.methodCache.get(1857306722);
            if (method == null) {
              int offsetBefore = TextUtils.getOffsetBefore("", 0);
              char classSeed = (char) (MotionEvent.axisFromString("") + 54146);
              long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
              method = ((Class) RuntimeClasses.loadClass(offsetBefore, classSeed,
                  11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                  .getMethod("", long.class, long.class, long.class, int.class);
              RuntimeClasses.methodCache.put(1857306722, method);
            }
            decodedValue = (Long) ((Method) method).invoke(null, args);
          } catch (Throwable thrown) {
            // Breaking out of the decoding block lands on the cause-unwrapping rethrow after it.
            failure = thrown;
            break decoding;
          }
          values[index] = decodedValue;
          try {
            Object[] args = {cursor, cursor};
            Object method = RuntimeClasses.methodCache.get(-281088283);
            if (method == null) {
              int alpha = Color.alpha(0);
              long uptimeMillis = SystemClock.uptimeMillis();
              float minVolume = AudioTrack.getMinVolume();
              method = ((Class) RuntimeClasses.loadClass(alpha,
                  (char) (54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                  (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11))
                  .getMethod("", Object.class, Object.class);
              RuntimeClasses.methodCache.put(-281088283, method);
            }
            ((Method) method).invoke(null, args);
            // Continuing re-enters the loop, which retests the position against length.
            continue;
          } catch (Throwable thrown) {
            failure = thrown;
          }
        }
        Throwable cause = failure.getCause();
        if (cause != null) {
          throw cause;
        }
        throw failure;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Decrypts packed int data block by block with the key schedule into a string of the given length.
  private static void decodeBlock(int[] input, int outputLength, Object[] result) {
    try {
      // The block holds the two 32-bit halves and uses roundCount as the index of the current int
      // in input.
      BlowfishBlock block = new BlowfishBlock();
      char[] halves = new char[4];
      // Each input int yields two chars, so the output holds twice as many chars as input has
      // ints.
      char[] output = new char[input.length * 2];
      int[] keys = keySchedule;
      Integer cacheKey = -61402054;
      Throwable failure;
      decoding: {
        // Each keySchedule entry is mapped through a cached int-to-int method. After the mapping,
        // only the length of this array is read, to size subkeys.
        if (keys != null) {
          int keyCount = keys.length;
          int[] transformed = new int[keyCount];
          for (int index = 0; index < keyCount; index++) {
            int key = keys[index];
            int value;
            try {
              Object[] args = {key};
              Object method = RuntimeClasses.methodCache.get(cacheKey);
              if (method == null) {
                method = ((Class) RuntimeClasses.loadClass(ViewConfiguration.getDoubleTapTimeout() >> 16,
                    (char) (54145 - (android.os.Process.myTid() >> 22)),
                    ExpandableListView.getPackedPositionType(0L) + 11)).getMethod("", int.class);
                RuntimeClasses.methodCache.put(cacheKey, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decoding;
            }
            transformed[index] = value;
          }
          keys = transformed;
        }
        int length = keys.length;
        int[] subkeys = new int[length];
        // keySchedule is read and mapped again; this copy supplies the subkey values.
        int[] source = keySchedule;
        if (source != null) {
          int sourceLength = source.length;
          int[] transformed = new int[sourceLength];
          for (int index = 0; index < sourceLength; index++) {
            int key = source[index];
            int value;
            try {
              Object[] args = {key};
              Object method = RuntimeClasses.methodCache.get(cacheKey);
              if (method == null) {
                int touchSlop = ViewConfiguration.getWindowTouchSlop() >> 8;
                float complexToFloat = TypedValue.complexToFloat(0);
                float minVolume = AudioTrack.getMinVolume();
                method = ((Class) RuntimeClasses.loadClass(touchSlop,
                    (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 54145),
                    11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                    .getMethod("", int.class);
                RuntimeClasses.methodCache.put(cacheKey, method);
              }
              value = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              break decoding;
            }
            transformed[index] = value;
          }
          source = transformed;
        }
        // Both arrays are derived from keySchedule, so source has at least as many entries as the
        // copy length.
        System.arraycopy(source, 0, subkeys, 0, length);
        block.roundCount = 0;
        blocks: while (true) {
          if (block.roundCount < input.length) {
            // Each int is split into two 16-bit chars and then rejoined; for example, 0x12345678
            // gives 0x1234 and 0x5678, which rejoin to 0x12345678.
            halves[0] = (char) (input[block.roundCount] >> 16);
            halves[1] = (char) input[block.roundCount];
            halves[2] = (char) (input[block.roundCount + 1] >> 16);
            halves[3] = (char) input[block.roundCount + 1];
            block.blockLeft = (halves[0] << 16) + halves[1];
            block.blockRight = (halves[2] << 16) + halves[3];
            // reverseArray is applied to subkeys before the rounds and again after them, so each
            // block sees the same pair of calls.
            BlowfishBlock.reverseArray(subkeys);
            // Each of the 16 rounds XORs the left half with subkeys[round], mixes it through
            // feistelRound and a cached four-argument method, then moves the right half to the
            // left and puts the result on the right.
            for (int round = 0; round < 16; round++) {
              block.blockLeft ^= subkeys[round];
              int mixed = BlowfishBlock.feistelRound(block.blockLeft);
              int value;
              try {
                Object[] args = new Object[4];
                args[3] = block;
                args[2] = block;
                args[1] = mixed;
                args[0] = block;
                Object method = RuntimeClasses.methodCache.get(2048236320);
                if (method == null) {
                  method = ((Class) RuntimeClasses.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                      (char) (54145 - View.MeasureSpec.getSize(0)),
                      KeyEvent.getDeadChar(0, 0) + 11))
                      .getMethod("", Object.class, int.class, Object.class, Object.class);
                  RuntimeClasses.methodCache.put(2048236320, method);
                }
                value = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break blocks;
              }
              block.blockLeft = block.blockRight;
              block.blockRight = value;
            }
            // The last round's exchange is undone, then the halves are whitened with subkeys[16]
            // and subkeys[17], so subkeys needs at least 18 entries.
            int swap = block.blockLeft;
            block.blockLeft = block.blockRight;
            block.blockRight = swap;
            block.blockRight ^= subkeys[16];
            block.blockLeft ^= subkeys[17];
            int left = block.blockLeft;
            int right = block.blockRight;
            // The unsigned shift here and the signed shift used when splitting give the same 16
            // bits once cast to char.
            halves[0] = (char) (block.blockLeft >>> 16);
            halves[1] = (char) block.blockLeft;
            halves[2] = (char) (block.blockRight >>> 16);
            halves[3] = (char) block.blockRight;
            BlowfishBlock.reverseArray(subkeys);
            // The block at int index i writes chars 2i through 2i+3, which correspond to the two
            // ints it consumed.
            output[block.roundCount * 2] = halves[0];
            output[block.roundCount * 2 + 1] = halves[1];
            output[block.roundCount * 2 + 2] = halves[2];
            output[block.roundCount * 2 + 3] = halves[3];
            try {
              // No line here changes roundCount, so movement through input depends on this call
              // made with the block.
              Object[] args = {block, block};
              Object method = RuntimeClasses.methodCache.get(-1011381575);
              if (method == null) {
                method = ((Class) RuntimeClasses.loadClass(Drawable.resolveOpacity(0, 0),
                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 54146),
                    10 - ImageFormat.getBitsPerPixel(0))).getMethod("", Object.class, Object.class);
                RuntimeClasses.methodCache.put(-1011381575, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable thrown) {
              failure = thrown;
              break;
            }
          }
          // Reached only by leaving the blocks loop through one of its breaks. Failures caught
          // inside that loop also end here, so the string is built from the first outputLength
          // chars written so far.
          result[0] = new String(output, 0, outputLength);
          return;
        }
      }
      // Reached only from a failure while mapping the key schedule; the wrapped cause is thrown
      // when present.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static void initKeys() {
    // Runs from the static initializer before decodeBlock can read the schedule.
    keySchedule = new int[]{};
  }

  MessageDispatcher(MessengerConnection2 connection) {
    // run synchronizes on this connection at once, so it must not be null.
    this.connection = connection;
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast is erased, so the throwable passes through unchanged. The
    // RuntimeException return type lets callers write throw rethrow(e) and satisfy the compiler.
    throw (T) thrown;
  }
}
