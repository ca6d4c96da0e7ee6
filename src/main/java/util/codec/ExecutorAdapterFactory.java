/*
 * Builds call adapters that, for Call return types, wrap each call in an ExecutorCall so its
 * callbacks run on a chosen executor. createAdapter checks the raw return type and takes the first
 * type argument as the response type. It also decides per method whether to wrap: when
 * SkipCallbackExecutor is among the annotations, the call passes through unchanged. ExecutorCall
 * forwards cancel, isCanceled, request and clone to its delegate. Its enqueue hands the delegate
 * an ExecutorCallback, which posts a ResponseRunnable or FailureRunnable to the same executor.
 * Error messages are decoded at run time by private routines that resolve their helper methods
 * reflectively through ReflectionCache.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;

/**
 * Adapts {@link Call} return types into {@link ExecutorCall} instances that deliver their callbacks
 * on the given executor, unless the method is annotated with {@link Idempotent}.
 */
final class ExecutorAdapterFactory extends CallAdapter.CallAdapterFactory {
  private static int sequenceA;
  private static int sequenceB = 1;
  /**
   * Character inputs to decodeMessage. charKeyC and charKeyD are XORed with a long and narrowed
   * back to char before being added in each round. charKeyA and charKeyB are passed unchanged to
   * the reflective round method.
   */
  private static char charKeyA = '\uaf84';
  private static char charKeyB = '\u8366';
  private static char charKeyC = '\uffbd';
  private static char charKeyD = '\u8a0d';
  /**
   * flagF and flagG are recomputed from each other modulo 128 inside createAdapter, and the parity
   * of each new value selects between its alternative branches.
   */
  private static int flagF = 1;
  private static int flagG = 0;
  /**
   * Executor that ExecutorCall wrappers post callbacks on. Adapters for methods carrying
   * SkipCallbackExecutor do not use it.
   */
  private final Executor callbackExecutor;

  /**
   * Stored as given. Every adapter created later reads it unless its method opts out through the
   * annotation.
   */
  ExecutorAdapterFactory(Executor callbackExecutor) {
    this.callbackExecutor = callbackExecutor;
  }

  /**
   * Returns null for any raw return type other than Call, signalling that no adapter applies.
   * Otherwise the return type must be parameterized, and its first type argument becomes the
   * adapter's response type. Example: for Call<User> the raw type is Call and responseType is
   * User, while a method returning String gets null.
   */
  @Override
  public final CallAdapter<?, ?> createAdapter(Type returnType, Annotation[] annotations) {
    try {
      int i = (flagF + 5) % 128;
      flagG = i;
      int i2 = i % 2;
      if (TypeUtils.getRawType(returnType) != Call.class) {
        int i3 = (flagG + 39) % 128;
        flagF = i3;
        if (i3 % 2 == 0) {
          throw null;
        }
        return null;
      }
      // A bare Call without type arguments is rejected with IllegalArgumentException. Its message
      // is produced by decodeMessage rather than held as a literal.
      if (!(returnType instanceof ParameterizedType)) {
        char[] encoded = {};
        int i5 = 74 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] out = new Object[1];
        // decodeMessage returns through out[0] because it is void. intern then yields the pooled
        // instance of the decoded text.
        decodeMessage(encoded, i5, out);
        String str = ((String) out[0]).intern();
        int i9 = (flagF + 101) % 128;
        flagG = i9;
        int i10 = i9 % 2;
        int i11 = (i9 + 117) % 128;
        flagF = i11;
        int i12 = i11 % 2;
        if (i12 != 0) {
          throw new IllegalArgumentException(str);
        }
        try {
          Object[] args = new Object[0];
          args[0] = str;
          Class<?>[] types = new Class<?>[0];
          types[0] = String.class;
          throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(types).newInstance(args);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
      }
      // Index 0 selects the first type argument, including any nested parameters: for
      // Call<List<Item>> this is List<Item>.
      final Type responseType = TypeUtils.getTypeArgument(0, (ParameterizedType) returnType);

      // executor stays null when the method carries SkipCallbackExecutor, and adapt then returns
      // the incoming call itself without wrapping.
      Executor executor = null;
      if (!TypeUtils.hasAnnotation(annotations, retrofit2.SkipCallbackExecutor.class)) {
        executor = callbackExecutor;
      } else {
        int i14 = (flagG + 29) % 128;
        flagF = i14;
        if (i14 % 2 == 0) {
          throw null;
        }
      }
      // Copied into a final local because executor is assigned on more than one path and is not
      // effectively final, so the anonymous class could not capture it directly.
      final Executor adapterExecutor = executor;

      // The adapter keeps only the response type and the chosen executor and holds no per-call
      // state.
      return new CallAdapter() {
        @Override
        public final Type responseType() {
          return responseType;
        }

        @Override
        public final Object adapt(Call call) {
          // With an executor, each adapted call gets its own ExecutorCall around the given call.
          // Without one, the call is returned as is.
          return adapterExecutor != null
              ? new ExecutorCall<>(adapterExecutor, call)
              : call;
        }
      };
    } catch (Throwable th) {
      // Any throwable from the body, checked ones included, leaves the method unwrapped through
      // sneakyThrow.
      throw sneakyThrow(th);
    }
  }

  // Decodes character pairs through sixteen rounds of reflectively resolved mixing steps.
  private static void decodeMessage(char[] encoded, int length, Object[] out) {
    // Precondition: encoded holds an even number of chars, since each pass reads index and index +
    // 1. length must not exceed encoded.length, or the final String constructor throws.
    try {
      // cursor.index is both the read and the write position for each pair.
      PairCursor cursor = new PairCursor();
      char[] decoded = new char[encoded.length];
      cursor.index = 0;
      char[] pair = new char[2];
      while (cursor.index < encoded.length) {
        pair[0] = encoded[cursor.index];
        pair[1] = encoded[cursor.index + 1];
        // sum starts at 58224 and drops by 40503 per round, and int arithmetic lets it go
        // negative. After round one it is 17721, and after round two it is -22782.
        int sum = 58224;
        int round = 0;
        while (round < 16) {
          int next = sequenceA + 51;
          sequenceB = next % 128;
          int nextParity = next % 2;
          char second = pair[1];
          char first = pair[0];
          // Addition binds tighter than ^, so this is (first + sum) XOR ((first << 4) + key). The
          // long XOR is narrowed through int to char, so only its low 16 bits are added.
          int mixedFirst = first + sum ^ (first << 4) + (char) (int) (charKeyD ^ 0xccfbcf74fe61b22cL);
          int shiftedFirst = first >>> 5;
          char keyA = charKeyA;
          char resultSecond;
          try {
            // The Method is resolved once per cache key and stored in ReflectionCache.cache. Later
            // rounds and later pairs reuse it without another class lookup.
            Object method = ReflectionCache.cache.get(-37219015);
            if (method == null) {
              method = ((Class) ReflectionCache.lookupClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
                  (char) (54145 - TextUtils.indexOf("", "", 0)),
                  View.resolveSizeAndState(0, 0, 0) + 11))
                  .getMethod("", int.class, int.class, int.class, int.class);
              ReflectionCache.cache.put(-37219015, method);
            }
            // Invoked as a static method. Its Character result replaces pair[1] before pair[0] is
            // mixed, so the second half of the round sees the updated value.
            resultSecond = (Character) ((Method) method)
                .invoke(null, (int) second, mixedFirst, shiftedFirst, (int) keyA);
          } catch (Throwable th) {
            // Method.invoke wraps exceptions from the target in InvocationTargetException.
            // Rethrowing getCause surfaces the target's own exception, and a throwable without a
            // cause is rethrown unchanged.
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
          pair[1] = resultSecond;
          char firstAgain = pair[0];
          // Same shape as the first half, now built from the new pair[1] with charKeyC.
          int mixedSecond =
              resultSecond + sum ^ (resultSecond << 4) + (char) (int) (charKeyC ^ 0xccfbcf74fe61b22cL);
          int shiftedSecond = resultSecond >>> 5;
          char keyB = charKeyB;
          char resultFirst;
          try {
            // Uses the same cache key as the first half, so whichever half resolves the Method
            // first fills the entry for the other.
            Object method = ReflectionCache.cache.get(-37219015);
            if (method == null) {
              int pidBits = android.os.Process.myPid() >> 22;
              char base = (char) (54144 - ImageFormat.getBitsPerPixel(0));
              long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
              method = ((Class) ReflectionCache.lookupClass(pidBits, base,
                  10 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)))
                  .getMethod("", int.class, int.class, int.class, int.class);
              ReflectionCache.cache.put(-37219015, method);
            }
            resultFirst = (Character) ((Method) method)
                .invoke(null, (int) firstAgain, mixedSecond, shiftedSecond, (int) keyB);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
          pair[0] = resultFirst;
          sum -= 40503;
          round++;
        }
        // After sixteen rounds the pair is written back at the index it was read from, so decoded
        // keeps the layout of encoded.
        decoded[cursor.index] = pair[0];
        decoded[cursor.index + 1] = pair[1];
        try {
          // Receives the cursor twice. Nothing else in the loop changes cursor.index, so the outer
          // loop can only end through this call.
          Object method = ReflectionCache.cache.get(1048351959);
          if (method == null) {
            int edgeBits = ViewConfiguration.getEdgeSlop() >> 16;
            float pointLength = PointF.length(0.0F, 0.0F);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            method = ((Class) ReflectionCache.lookupClass(edgeBits,
                (char) (54145 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10))
                .getMethod("", Object.class, Object.class);
            ReflectionCache.cache.put(1048351959, method);
          }
          ((Method) method).invoke(null, cursor, cursor);
        } catch (Throwable th) {
          Throwable cause = th.getCause();
          if (cause != null) {
            throw cause;
          }
          throw th;
        }
        int next = sequenceA + 81;
        sequenceB = next % 128;
        int nextParity = next % 2;
      }
      // Only the first length chars of decoded are kept.
      String str = new String(decoded, 0, length);
      int last = sequenceA + 101;
      sequenceB = last % 128;
      if (last % 2 == 0) {
        throw null;
      }
      // The result goes out through out[0] because the method returns void.
      out[0] = str;
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  /**
   * Erasure makes the cast to T unchecked at run time, so any Throwable, checked or not, is
   * rethrown unchanged. The caller's throw of the return value only satisfies the compiler's flow
   * analysis.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }

  /**
   * Call decorator that keeps the delegate's behaviour but routes enqueue callbacks through
   * callbackExecutor. Both instance fields are package-visible so ExecutorCallback and the
   * runnables can read them.
   */
  static final class ExecutorCall<T> implements Call<T> {
    private static int sequenceA;
    private static int sequenceB = 1;
    private static int flagB = 1;
    private static int flagD = 0;
    private static int[] ids = {};
    final Executor callbackExecutor;
    final Call<T> delegate;

    ExecutorCall(Executor callbackExecutor, Call<T> delegate) {
      this.callbackExecutor = callbackExecutor;
      this.delegate = delegate;
    }

    /**
     * Entry point used by cancel. Only args[0] is read, as the ExecutorCall whose delegate is
     * canceled.
     */
    public static Object invokeCancel(Object[] args, int i, int i1, int i2) {
      return cancelDelegate(args);
    }

    /**
     * The copy comes from clone2, so it wraps a fresh delegate clone and keeps the same executor.
     */
    @Override
    public final Object clone() {
      int i = (flagD + 7) % 128;
      flagB = i;
      Call<T> t;
      if (i % 2 == 0) {
        t = clone2();
        int trap = 14 / 0;
      } else {
        t = clone2();
      }
      int i2 = (flagD + 103) % 128;
      flagB = i2;
      if (i2 % 2 == 0) {
        throw null;
      }
      return t;
    }

    /**
     * Checks the callback with a message decoded by decodeBlocks. It then enqueues on the delegate
     * an ExecutorCallback, which posts each result back to callbackExecutor.
     */
    @Override
    public final void enqueue(final Callback4<T> callback4) {
      int[] iArr = {};
      int i = 15 - ImageFormat.getBitsPerPixel(0);
      Object[] out = new Object[1];
      decodeBlocks(iArr, i, out);
      String intern = ((String) out[0]).intern();
      TypeUtils.checkNotNull(callback4, intern);
      // ExecutorCallback receives this wrapper rather than the delegate, so callbacks report the
      // ExecutorCall as their call.
      delegate.enqueue(new ExecutorCallback(this, callback4));
      int i7 = (flagB + 53) % 128;
      flagD = i7;
      if (i7 % 2 == 0) {
        return;
      }
      int i8 = 56 / 0;
    }

    // Decodes 64-bit blocks through a sixteen-round Feistel network keyed by the unmasked ids.
    private static void decodeBlocks(int[] encoded, int length, Object[] out) {
      // Preconditions: encoded must have even length because each block reads two ints, and the
      // key list needs at least 18 entries because indexes 16 and 17 are read after the rounds.
      try {
        CipherState state = new CipherState();
        char[] block = new char[4];
        // Each int yields two chars, so decoded has twice as many entries as encoded.
        char[] decoded = new char[encoded.length * 2];
        // ids are unmasked entry by entry through a reflectively resolved int-to-int method before
        // use. A null array skips that step.
        int[] keys = ids;
        if (keys != null) {
          int count = keys.length;
          int[] unmasked = new int[count];
          int k = 0;
          while (k < count) {
            int next = sequenceA + 119;
            sequenceB = next % 128;
            if (next % 2 == 0) {
              int value = keys[k];
              int result;
              try {
                Object method = ReflectionCache.cache.get(-61402054);
                if (method == null) {
                  int black = Color.rgb(0, 0, 0) + 16777216;
                  float minVolume = AudioTrack.getMinVolume();
                  method = ((Class) ReflectionCache.lookupClass(black,
                      (char) (54145 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                      TextUtils.indexOf("", '0', 0) + 12)).getMethod("", int.class);
                  ReflectionCache.cache.put(-61402054, method);
                }
                result = (Integer) ((Method) method).invoke(null, value);
              } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw th;
              }
              unmasked[k] = result;
              k <<= 1;
              continue;
            }
            int value = keys[k];
            int result;
            try {
              Object method = ReflectionCache.cache.get(-61402054);
              if (method == null) {
                float pointLength = PointF.length(0.0F, 0.0F);
                long elapsed = SystemClock.elapsedRealtimeNanos();
                method = ((Class) ReflectionCache.lookupClass(
                    pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1,
                    (char) (54146 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)),
                    (android.os.Process.myPid() >> 22) + 11)).getMethod("", int.class);
                ReflectionCache.cache.put(-61402054, method);
              }
              result = (Integer) ((Method) method).invoke(null, value);
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
            unmasked[k] = result;
            k++;
          }
          keys = unmasked;
        }
        // roundKeys is a separate array, so the reversals below change neither ids nor the
        // unmasked copies.
        int keyCount = keys.length;
        int[] roundKeys = new int[keyCount];
        int[] source = ids;
        if (source != null) {
          int sourceCount = source.length;
          int[] unmaskedSource = new int[sourceCount];
          for (int k = 0; k < sourceCount; k++) {
            int next = sequenceA + 91;
            sequenceB = next % 128;
            int nextParity = next % 2;
            int value = source[k];
            int result;
            try {
              Object method = ReflectionCache.cache.get(-61402054);
              if (method == null) {
                method = ((Class) ReflectionCache.lookupClass(TextUtils.getOffsetBefore("", 0),
                    (char) (TextUtils.indexOf("", '0') + 54146),
                    ExpandableListView.getPackedPositionType(0L) + 11))
                    .getMethod("", int.class);
                ReflectionCache.cache.put(-61402054, method);
              }
              result = (Integer) ((Method) method).invoke(null, value);
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
            unmaskedSource[k] = result;
          }
          source = unmaskedSource;
        }
        // Copies keyCount entries. source and keys are both derived from ids and have the same
        // length.
        System.arraycopy(source, 0, roundKeys, 0, keyCount);
        state.index = 0;
        while (state.index < encoded.length) {
          // Each int is split into high and low 16-bit chars, then recombined. Example: 0x00410042
          // gives block[0] = 0x0041 and block[1] = 0x0042, and left becomes 0x00410042 again.
          block[0] = (char) (encoded[state.index] >> 16);
          block[1] = (char) encoded[state.index];
          block[2] = (char) (encoded[state.index + 1] >> 16);
          block[3] = (char) encoded[state.index + 1];
          state.left = (block[0] << 16) + block[1];
          state.right = (block[2] << 16) + block[3];
          // CipherState.reverse runs twice for every block, here and again after the rounds.
          CipherState.reverse(roundKeys);
          int round = 0;
          while (round < 16) {
            // Round step: left is XORed with this round's key and passed through CipherState.mix.
            // The reflective method then turns that value and the state into the new right half,
            // while the old right half becomes left.
            state.left ^= roundKeys[round];
            int mixed = CipherState.mix(state.left);
            int result;
            try {
              Object method = ReflectionCache.cache.get(2048236320);
              if (method == null) {
                method = ((Class) ReflectionCache.lookupClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                    (char) (54145 - KeyEvent.keyCodeFromString("")),
                    10 - MotionEvent.axisFromString("")))
                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                ReflectionCache.cache.put(2048236320, method);
              }
              // state is passed three times. The returned int becomes the next right half.
              result = (Integer) ((Method) method).invoke(null, state, mixed, state, state);
            } catch (Throwable th) {
              Throwable cause = th.getCause();
              if (cause != null) {
                throw cause;
              }
              throw th;
            }
            state.left = state.right;
            state.right = result;
            round++;
            int next = sequenceB + 1;
            sequenceA = next % 128;
            if (next % 2 != 0) {
              int quotient = 2 / 3;
            }
          }
          // Swaps the halves once more after the rounds, then XORs in keys 16 and 17.
          int swap = state.left;
          state.left = state.right;
          state.right = swap;
          state.right ^= roundKeys[16];
          state.left ^= roundKeys[17];
          // The halves are split back into four chars, high part before low part, matching the
          // order they were read in.
          block[0] = (char) (state.left >>> 16);
          block[1] = (char) state.left;
          block[2] = (char) (state.right >>> 16);
          block[3] = (char) state.right;
          CipherState.reverse(roundKeys);
          // Writes start at state.index * 2, so the block read from encoded[i] and encoded[i + 1]
          // lands in decoded[2i] through decoded[2i + 3]. For i = 2 that is decoded[4] to
          // decoded[7].
          decoded[state.index * 2] = block[0];
          decoded[state.index * 2 + 1] = block[1];
          decoded[state.index * 2 + 2] = block[2];
          decoded[state.index * 2 + 3] = block[3];
          try {
            // Nothing else in the block loop changes state.index, so the loop can only end through
            // this call.
            Object method = ReflectionCache.cache.get(-1011381575);
            if (method == null) {
              method = ((Class) ReflectionCache.lookupClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                  (char) (View.MeasureSpec.getSize(0) + 54145), 11 - Color.green(0)))
                  .getMethod("", Object.class, Object.class);
              ReflectionCache.cache.put(-1011381575, method);
            }
            ((Method) method).invoke(null, state, state);
          } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
              throw cause;
            }
            throw th;
          }
        }
        // Returns the first length chars through out[0].
        out[0] = new String(decoded, 0, length);
      } catch (Throwable th) {
        throw sneakyThrow(th);
      }
    }

    /**
     * The wrapper holds no cancel flag of its own. Canceling reaches only the delegate, which
     * isCanceled then reports.
     */
    private static Object cancelDelegate(Object[] args) {
      ExecutorCall call = (ExecutorCall) args[0];
      int i = (flagD + 121) % 128;
      flagB = i;
      int i2 = i % 2;
      call.delegate.cancel();
      int i3 = (flagD + 51) % 128;
      flagB = i3;
      if (i3 % 2 == 0) {
        throw null;
      }
      return null;
    }

    /**
     * Read straight from the delegate. ResponseRunnable makes the same check before delivering a
     * response.
     */
    @Override
    public final boolean isCanceled() {
      int i = (flagD + 25) % 128;
      flagB = i;
      int i2 = i % 2;
      boolean isCanceled = delegate.isCanceled();
      int i3 = (flagD + 73) % 128;
      flagB = i3;
      if (i3 % 2 == 0) {
        throw null;
      }
      return isCanceled;
    }

    /**
     * The copy wraps a fresh clone of the delegate but shares callbackExecutor, so its callbacks
     * go to the same executor.
     */
    @Override
    public final Call<T> clone2() {
      ExecutorCall executorCall = new ExecutorCall(callbackExecutor, delegate.clone2());
      int i = (flagB + 95) % 128;
      flagD = i;
      if (i % 2 != 0) {
        throw null;
      }
      return executorCall;
    }

    /**
     * Returns the delegate's request without change.
     */
    @Override
    public final Request request() {
      int i = (flagB + 73) % 128;
      flagD = i;
      int i2 = i % 2;
      Call<T> call = delegate;
      if (i2 != 0) {
        call.request();
        throw null;
      }
      return call.request();
    }

    /**
     * Routes through invokeCancel with this in args[0].
     */
    @Override
    public final void cancel() {
      invokeCancel(new Object[]{this}, -274578215, 274578215, System.identityHashCode(this));
    }

    /**
     * Same erasure-based rethrow as the outer class's helper.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
      throw (T) t;
    }
  }
}
