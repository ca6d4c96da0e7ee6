/*
 * Runs a LocalSocketServer on a dedicated thread named from a decoded prefix plus the server's
 * name, and logs any IOException it raises. start() checks and sets the volatile started flag
 * before handing off to startServer, which creates and starts the thread. The thread prefix, the
 * repeated-start message and the log format are built at run time by decodeString or its
 * per-thread twin decodeRunString. Both transform encoded characters in pairs through sixteen
 * rounds of reflectively resolved calls. Static counters stepped modulo 128 are shared by every
 * instance and by the decoding loops.
 */
package com.facebook.stetho.server;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.facebook.stetho.common.LogUtil;

import java.io.IOException;
import java.lang.reflect.Method;

import util.codec.Counter;
import util.codec.ReflectionCache;

/**
 * Runs a {@link LocalSocketServer} on its own thread. A manager can only be started once.
 */
public class ServerManager {

  /**
   * The server passed to the constructor; the started thread calls its run method and uses its
   * name for the thread and for the log arguments.
   */
  private final LocalSocketServer mServer;
  /**
   * Read and written in start(); volatile so a value set by one thread is seen by later calls from
   * other threads.
   */
  private volatile boolean mStarted;

  /**
   * Filled once in the static initializer from decodeString's output and interned.
   */
  private static final String THREAD_PREFIX;

  /**
   * Stepped counters; every update takes a sum modulo 128, so each one stays in 0..127.
   */
  private static int sState;
  private static int offset;
  private static int sSeqA;
  private static int sSeqB = 1;
  /**
   * Round keys read by decodeString: keyD and keyE feed the first half of each round, keyA and
   * keyB the second.
   */
  private static char keyA;
  private static char keyB;
  private static char keyD;
  private static char keyE;
  static {
    // The keys must be set before decodeString runs, because its rounds read them; hence initKeys
    // comes first.
    sState = 1;
    initKeys();
    char[] encoded = {};
    int length = ExpandableListView.getPackedPositionGroup(0L) + 14;
    // A one-element array serves as the output slot, since decodeString returns nothing and writes
    // its String into out[0].
    Object[] out = new Object[1];
    decodeString(encoded, length, out);
    THREAD_PREFIX = ((String) out[0]).intern();
    int step = offset + 27;
    sState = step % 128;
    if (step % 2 == 0) {
      int trap = 72 / 0;
    }
  }

  static void initKeys()
  {
    keyA = (char)'\u983a';
    keyB = (char)'\u8324';
    keyD = (char)'\u4c73';
    keyE = (char)'\u2dd2';
  }

  public ServerManager(LocalSocketServer server) {
    mServer = server;
  }

  /**
   * A second call on the same instance does not start another thread; it decodes a message and
   * throws IllegalStateException instead.
   */
  public void start() {
    int unused = 2 % 2;
    int step = offset + 39;
    sState = step % 128;
    int parity = step % 2;
    if (!mStarted) {
      int startStep = offset + 29;
      sState = startStep % 128;
      int startParity = startStep % 2;
      // The flag is set before startServer, so a repeated call made while the thread is still
      // starting still takes the throwing path.
      mStarted = true;
      startServer(mServer);
      return;
    }
    char[] encoded = {};
    int length = ImageFormat.getBitsPerPixel(0) + 16;
    Object[] out = new Object[1];
    decodeString(encoded, length, out);
    String message = ((String) out[0]).intern();
    throw new IllegalStateException(message);
  }

  private void startServer(final LocalSocketServer server) {
    int unused = 2 % 2;
    char[] encoded = {};
    int length = 15 - TextUtils.getOffsetBefore("", 0);
    Object[] out = new Object[1];
    decodeString(encoded, length, out);
    String prefix = ((String) out[0]).intern();
    // Thread name is the decoded prefix followed by server.getName().
    String threadName = new StringBuilder(prefix).append(server.getName()).toString();
    new Thread(threadName) {
      // Counters and round keys for decodeRunString, separate from the outer class's fields so the
      // thread's decoding steps its own state.
      private static int sRunSeqA;
      private static int sRunSeqB = 1;
      private static int sRunOffset;
      private static char runKeyB = '\u03ec';
      private static char runKeyC = '\u7620';
      private static char runKeyD = '\u8671';
      private static char runKeyE = '\u2a4a';
      private static int sRunState = 1;

      @Override
      public void run() {
        int unused = 2 % 2;
        int step = sRunState + 57;
        sRunOffset = step % 128;
        int parity = step % 2;
        IOException failure;
        try {
          if (parity == 0) {
            server.run();
            return;
          }
          server.run();
          int trap = 31 / 0;
          return;
        } catch (IOException e) {
          failure = e;
        }
        // The server name is passed as the single format argument to LogUtil.e along with the
        // caught exception.
        Object[] args = {server.getName()};
        char[] encoded = {};
        long nanos = SystemClock.elapsedRealtimeNanos();
        int length = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 32;
        Object[] out = new Object[1];
        decodeRunString(encoded, length, out);
        LogUtil.e(failure, ((String) out[0]).intern(), args);
      }

      // Decodes an obfuscated string pairwise in 16 reflectively resolved rounds; result goes to out[0].
      private static void decodeRunString(char[] encoded, int length, Object[] out) {
        try {
          int unused = 2 % 2;
          Counter counter = new Counter();
          char[] decoded = new char[encoded.length];
          counter.index = 0;
          char[] pair = new char[2];
          // Two characters are read per pass, so encoded must have an even length; an odd length
          // makes encoded[index + 1] throw ArrayIndexOutOfBoundsException.
          while (counter.index < encoded.length) {
            int step = sRunSeqA + 25;
            sRunSeqB = step % 128;
            int parity = step % 2;
            pair[0] = encoded[counter.index];
            pair[1] = encoded[counter.index + 1];
            // The round sum starts at 58224 and drops by 40503 after each of the 16 rounds, so
            // after round 16 it is 58224 - 16 * 40503 = -589824.
            int sum = 58224;
            int round = 0;
            while (true) {
              Throwable failure;
              rounds: {
                if (round < 16) {
                  int roundStep = sRunSeqA + 59;
                  sRunSeqB = roundStep % 128;
                  int roundParity = roundStep % 2;
                  char right = pair[1];
                  char left = pair[0];
                  int mixed = left + sum ^ (left << 4) + (char) (int) (runKeyE ^ 0xccfbcf74fe61b22cL);
                  int shifted = left >>> 5;
                  char roundKey = runKeyC;
                  char result;
                  try {
                    Object[] args = new Object[4];
                    args[3] = (int) roundKey;
                    args[2] = shifted;
                    args[1] = mixed;
                    args[0] = (int) right;
                    // The resolved Method is cached under a fixed key, so reflection lookup
                    // happens only when the cache has no entry yet.
                    Object cached = ReflectionCache.cache.get(-37219015);
                    if (cached == null) {
                      int classIndex = KeyEvent.keyCodeFromString("");
                      char classKey = (char) (Drawable.resolveOpacity(0, 0) + 54145);
                      float complexValue = TypedValue.complexToFloat(0);
                      cached = ((Class) ReflectionCache.newClass(classIndex, classKey,
                          (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 11))
                          .getMethod("", int.class, int.class, int.class, int.class);
                      ReflectionCache.cache.put(-37219015, cached);
                    }
                    result = (Character) ((Method) cached).invoke(null, args);
                  } catch (Throwable e) {
                    failure = e;
                    break rounds;
                  }
                  pair[1] = result;
                  char nextLeft = pair[0];
                  int nextMixed = result + sum ^ (result << 4) + (char) (int) (runKeyB ^ 0xccfbcf74fe61b22cL);
                  int nextShifted = result >>> 5;
                  char nextRoundKey = runKeyD;
                  char nextResult;
                  try {
                    Object[] args = new Object[4];
                    args[3] = (int) nextRoundKey;
                    args[2] = nextShifted;
                    args[1] = nextMixed;
                    args[0] = (int) nextLeft;
                    Object cached = ReflectionCache.cache.get(-37219015);
                    if (cached == null) {
                      long cpuTime = android.os.Process.getElapsedCpuTime();
                      cached = ((Class) ReflectionCache.newClass(1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                          (char) (54145 - Color.alpha(0)),
                          11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                          .getMethod("", int.class, int.class, int.class, int.class);
                      ReflectionCache.cache.put(-37219015, cached);
                    }
                    nextResult = (Character) ((Method) cached).invoke(null, args);
                  } catch (Throwable e) {
                    failure = e;
                    break rounds;
                  }
                  pair[0] = nextResult;
                  sum -= 40503;
                  round++;
                  continue;
                }
                // After all rounds the transformed pair is stored at the current position and
                // index + 1.
                decoded[counter.index] = pair[0];
                decoded[counter.index + 1] = pair[1];
                try {
                  // The counter is passed twice to a reflectively resolved method; the outer loop
                  // only ends if this call moves counter.index forward.
                  Object[] args = {counter, counter};
                  Object cached = ReflectionCache.cache.get(1048351959);
                  if (cached == null) {
                    int classIndex = ViewConfiguration.getEdgeSlop() >> 16;
                    char classKey = (char) (54145 - KeyEvent.normalizeMetaState(0));
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    cached = ((Class) ReflectionCache.newClass(classIndex, classKey,
                        12 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)))
                        .getMethod("", Object.class, Object.class);
                    ReflectionCache.cache.put(1048351959, cached);
                  }
                  ((Method) cached).invoke(null, args);
                  break;
                } catch (Throwable e) {
                  failure = e;
                }
              }
              // Reflective invoke wraps exceptions thrown inside the target, so the cause is
              // rethrown when present to surface the underlying error.
              Throwable cause = failure.getCause();
              if (cause != null) {
                throw cause;
              }
              throw failure;
            }
          }
          // Only the first length decoded characters form the result, so length must not exceed
          // encoded.length or the String constructor throws.
          String value = new String(decoded, 0, length);
          int step = sRunSeqA + 43;
          sRunSeqB = step % 128;
          if (step % 2 == 0) {
            throw null;
          }
          out[0] = value;
        } catch (Throwable undeclared) {
          // Any throwable, checked or not, leaves through rethrow without a throws clause.
          throw rethrow(undeclared);
        }
      }
    }.start();
    int step = sState + 39;
    offset = step % 128;
    if (step % 2 != 0) {
      ((Object) null).hashCode();
      throw null;
    }
  }

  // Decodes an obfuscated string pairwise in 16 reflectively resolved rounds; result goes to out[0].
  private static void decodeString(char[] encoded, int length, Object[] out) {
    try {
      int unused = 2 % 2;
      Counter counter = new Counter();
      // Sized to the whole encoded input; the returned String may use fewer characters, depending
      // on length.
      char[] decoded = new char[encoded.length];
      counter.index = 0;
      char[] pair = new char[2];
      int seq = sSeqA + 71;
      sSeqB = seq % 128;
      int seqParity = seq % 2;
      while (counter.index < encoded.length) {
        int step = sSeqB + 5;
        sSeqA = step % 128;
        int parity = step % 2;
        pair[0] = encoded[counter.index];
        pair[1] = encoded[counter.index + 1];
        int sum = 58224;
        int round = 0;
        while (true) {
          Throwable failure;
          rounds: {
            if (round < 16) {
              int roundStep = sSeqA + 49;
              sSeqB = roundStep % 128;
              int roundParity = roundStep % 2;
              char right = pair[1];
              char left = pair[0];
              // The mixed term combines left plus the running sum with left shifted by four and a
              // key-derived char; shifted is left >>> 5. Both are passed to the reflected method
              // with the right character and keyE.
              int mixed = left + sum ^ (left << 4) + (char) (int) (keyD ^ 0xccfbcf74fe61b22cL);
              int shifted = left >>> 5;
              char roundKey = keyE;
              char result;
              try {
                Object[] args = new Object[4];
                args[3] = (int) roundKey;
                args[2] = shifted;
                args[1] = mixed;
                args[0] = (int) right;
                Object cached = ReflectionCache.cache.get(-37219015);
                if (cached == null) {
                  cached = ((Class) ReflectionCache.newClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                      (char) (54144 - MotionEvent.axisFromString("")),
                      -16777205 - Color.rgb(0, 0, 0)))
                      .getMethod("", int.class, int.class, int.class, int.class);
                  ReflectionCache.cache.put(-37219015, cached);
                }
                result = (Character) ((Method) cached).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break rounds;
              }
              // The new right value is used at once to compute the second half of the same round.
              pair[1] = result;
              char nextLeft = pair[0];
              int nextMixed = result + sum ^ (result << 4) + (char) (int) (keyA ^ 0xccfbcf74fe61b22cL);
              int nextShifted = result >>> 5;
              char nextRoundKey = keyB;
              char nextResult;
              try {
                Object[] args = new Object[4];
                args[3] = (int) nextRoundKey;
                args[2] = nextShifted;
                args[1] = nextMixed;
                args[0] = (int) nextLeft;
                Object cached = ReflectionCache.cache.get(-37219015);
                if (cached == null) {
                  int classIndex = ViewConfiguration.getScrollBarSize() >> 8;
                  char classKey = (char) (TextUtils.getCapsMode("", 0, 0) + 54145);
                  float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  cached = ((Class) ReflectionCache.newClass(classIndex, classKey,
                      11 - (complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1)))
                      .getMethod("", int.class, int.class, int.class, int.class);
                  ReflectionCache.cache.put(-37219015, cached);
                }
                nextResult = (Character) ((Method) cached).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break rounds;
              }
              pair[0] = nextResult;
              // Same schedule as decodeRunString: 58224 minus 40503 per round.
              sum -= 40503;
              round++;
              continue;
            }
            // Positions index and index + 1 receive the final left and right values of the pair.
            decoded[counter.index] = pair[0];
            decoded[counter.index + 1] = pair[1];
            try {
              Object[] args = {counter, counter};
              // Looked up under its own cache key, separate from the round method's key, because
              // it is a different two-Object method.
              Object cached = ReflectionCache.cache.get(1048351959);
              if (cached == null) {
                cached = ((Class) ReflectionCache.newClass(ViewConfiguration.getTapTimeout() >> 16,
                    (char) (54145 - (android.os.Process.myPid() >> 22)),
                    10 - android.os.Process.getGidForName("")))
                    .getMethod("", Object.class, Object.class);
                ReflectionCache.cache.put(1048351959, cached);
              }
              ((Method) cached).invoke(null, args);
              break;
            } catch (Throwable e) {
              failure = e;
            }
          }
          // Unwraps InvocationTargetException-style wrappers so callers see the original exception
          // when one exists.
          Throwable cause = failure.getCause();
          if (cause != null) {
            throw cause;
          }
          throw failure;
        }
      }
      // The caller reads out[0], casts it to String and interns it.
      out[0] = new String(decoded, 0, length);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
