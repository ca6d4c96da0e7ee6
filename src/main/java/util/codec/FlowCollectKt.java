/*
 * Forwards every element of a ReceiveChannel to a FlowEmitter as a suspendable loop, with state
 * kept in a ContinuationStateMachine. emitAllFrom starts collectLoop. Each time hasNext or emit
 * suspends, the loop saves the emitter, channel, iterator and flag with a label and returns the
 * suspension marker. On resume, invokeSuspend sets a flag bit and re-enters through
 * suspendCollect, which lets collectLoop reuse the saved state and jump back to the pending step.
 * decodeInts rebuilds the text for the invalid-label error with a 16-round Feistel cipher over
 * keyTable.
 */
package util.codec;

import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ReceiveChannel;

import kotlin.Unit;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

// Drains the elements of a producer into a collector, optionally cancelling the producer afterwards.
final class FlowCollectKt {

  /**
   * These four counters are static and shared by all calls. Each update takes the value modulo
   * 128.
   */
  private static int indexA = 0;
  private static int indexB = 1;
  private static int stateCounter = 1;
  private static int stateSlot = 0;
  /**
   * decodeInts reads this array in both key passes. It needs at least 18 entries, because each
   * block reads eL[0] through eL[17].
   */
  private static int[] keyTable = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

  /**
   * Only the continuation is passed on. The emitter, channel and flag are read back from the state
   * machine at labels 1 and 2, so this path works only when result is a ContinuationStateMachine
   * with its resume bit set.
   */
  public static final Object suspendCollect(FlowEmitter collectByOffset, ReceiveChannel mode,
          boolean calledAfterInvoke, Continuation result) {
    int ignored = 2 % 2;
    int step = stateCounter + 11;
    stateSlot = step % 128;
    int parity = step % 2;
    Object obj = collectLoop(null, null, false, result);
    int next = stateCounter + 13;
    stateSlot = next % 128;
    int nextParity = next % 2;
    return obj;
  }

  /**
   * Passes true as the flag, so CharDecoder.finallyStart gets the channel when collection ends or
   * fails. A result that is not the suspension marker is replaced by Unit.INSTANCE.
   */
  public static final <T> Object emitAllFrom(FlowEmitter<? super T> collector, ReceiveChannel<? extends T> producer,
          Continuation<? super Unit> continuation) {
    int ignored = 2 % 2;
    int step = stateSlot + 87;
    stateCounter = step % 128;
    int parity = step % 2;
    Object obj = collectLoop(collector, producer, true, continuation);
    if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
      int next = stateSlot + 115;
      stateCounter = next % 128;
      if (next % 2 == 0) {
        throw null;
      }
      return obj;
    }
    return Unit.INSTANCE;
  }

  private static final <T> Object collectLoop(FlowEmitter<? super T> collectByOffset, ReceiveChannel<? extends T>
          mode, boolean calledAutomatically, Continuation<? super Unit> continuation) {
    try {
      int ignored = 2 % 2;
      int counter = stateCounter;
      int step = counter + 61;
      stateSlot = step % 128;

      // Holds the locals that must outlive a suspension. The low bits of labelState are the resume
      // point (0 start, 1 after hasNext, 2 after emit), and the sign bit marks a resume in
      // progress.
      final class ContinuationStateMachine<T> extends ContinuationImpl {

        boolean collectedFlag;
        Object collectorRef;
        Object resultValue;
        Object flowRef;
        int labelState;
        Object valueRef;

        @Override
        public final Object invokeSuspend(Object obj) {
          this.resultValue = obj;
          // Setting the sign bit tells the next collectLoop call to reuse this object instead of
          // wrapping it in a new one. collectLoop clears the bit again.
          labelState |= 0x80000000;
          return FlowCollectKt.suspendCollect(null, null, false, (Continuation) this);
        }

        ContinuationStateMachine(Continuation completion) {
          super(completion);
        }
      }

      if (step % 2 != 0) {
        boolean isMachine = (Object) continuation instanceof ContinuationStateMachine;
        throw null;
      }
      ContinuationStateMachine sm;
      reuse: {
        // A ContinuationStateMachine without the sign bit belongs to some other call, so it is
        // wrapped rather than reused.
        if ((Object) continuation instanceof ContinuationStateMachine) {
          counter += 69;
          stateSlot = counter % 128;
          int parity = counter % 2;
          sm = (ContinuationStateMachine) (Object) continuation;
          if ((sm.labelState & 0x80000000) != 0) {
            int next = stateCounter + 43;
            stateSlot = next % 128;
            int nextParity = next % 2;
            // Adding Integer.MIN_VALUE clears the sign bit by overflow. For example, 0x80000001 +
            // 0x80000000 wraps to 1, which leaves the plain label.
            sm.labelState += Integer.MIN_VALUE;
            break reuse;
          }
        }
        // A new state machine starts at label 0 and wraps the caller's continuation, which it
        // resumes when collection finishes.
        sm = new ContinuationStateMachine(continuation);
      }
      // On resume this holds the value passed to resumeWith: hasNext's Boolean at label 1, emit's
      // result at label 2, or a Result.Failure in either case.
      Object resultContinuation = sm.resultValue;
      CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
      int itemCount = sm.labelState;
      Throwable failure;
      failed: {
        suspended: {
          ChannelIterator producerContinuation;
          FlowEmitter currentProducer;
          resumedHasNext: {
            ChannelIterator pendingContinuation;
            startHasNext: {
              if (itemCount != 0) {
                int next = stateCounter + 75;
                stateSlot = next % 128;
                int parity = next % 2;
                if (itemCount != 1) {
                  // After emit resumes without failure, the saved iterator and emitter are
                  // restored and control goes back to a fresh hasNext call.
                  if (itemCount == 2) {
                    calledAutomatically = sm.collectedFlag;
                    ChannelIterator savedContinuation = (ChannelIterator) sm.collectorRef;
                    mode = (ReceiveChannel) sm.valueRef;
                    FlowEmitter savedProducer = (FlowEmitter) sm.flowRef;
                    try {
                      if (!(resultContinuation instanceof Result.Failure)) {
                        pendingContinuation = savedContinuation;
                        collectByOffset = savedProducer;
                        break startHasNext;
                      }
                    } catch (Throwable e) {
                      failure = e;
                      break failed;
                    }
                    int check = stateCounter + 123;
                    stateSlot = check % 128;
                    int checkParity = check % 2;
                    try {
                      if (checkParity != 0) {
                        Throwable failureC2 = ((Result.Failure) resultContinuation).exception;
                        throw null;
                      }
                      throw ((Result.Failure) resultContinuation).exception;
                    } catch (Throwable e) {
                      failure = e;
                      break failed;
                    }
                  }
                  // A label other than 0, 1 or 2 reaches this point. The message is built at run
                  // time by decodeInts from these 24 ints, which yield 48 characters, and only the
                  // first length characters are kept.
                  int[] encoded = {-775656720, 996143898, 980266815, -1538447105, -1521421154, -712379116,
                          1864454312, 1270008898, 1372777039, 1958156930, 10855618, 2091184470,
                          2091672067, 17303922, -1046663623, -157578583, 1913223541, -490188604,
                          -1258860821, -834846414, -1129881875, 940177313, -1588956912, 1460876039};
                  // The shift gives 0 for any timeout below 65536 ms, so length is normally the
                  // constant alone.
                  int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 47;
                  Object[] output = new Object[1];
                  decodeInts(encoded, length, output);
                  String error = ((String) output[0]).intern();
                  throw new IllegalStateException(error);
                }
                // Label 1 restores the saved state and goes straight to the Boolean test, so no
                // second hasNext call is made for the same element.
                calledAutomatically = sm.collectedFlag;
                producerContinuation = (ChannelIterator) sm.collectorRef;
                mode = (ReceiveChannel) sm.valueRef;
                currentProducer = (FlowEmitter) sm.flowRef;
                try {
                  if (resultContinuation instanceof Result.Failure) {
                    throw ((Result.Failure) resultContinuation).exception;
                  }
                  break resumedHasNext;
                } catch (Throwable e) {
                  failure = e;
                  break failed;
                }
              }
              // At label 0 a failure already delivered to the continuation is thrown before the
              // channel is touched.
              if (resultContinuation instanceof Result.Failure) {
                throw ((Result.Failure) resultContinuation).exception;
              }
              FlowUtils.throwFailure(collectByOffset);
              try {
                // The iterator is created once per collection; every later step reuses the one
                // saved in collectorRef.
                pendingContinuation = mode.iterator();
              } catch (Throwable e) {
                failure = e;
                break failed;
              }
            }
            try {
              // State is saved before hasNext, because hasNext may suspend, and the later resume
              // reads these fields instead of the arguments.
              sm.flowRef = collectByOffset;
              sm.valueRef = mode;
              sm.collectorRef = pendingContinuation;
              sm.collectedFlag = calledAutomatically;
              sm.labelState = 1;
              Object producerState = pendingContinuation.hasNext(sm);
              // When suspended, the marker goes up to the caller and finallyStart is not called,
              // because collection is still in progress.
              if (producerState == marker) {
                break suspended;
              }
              currentProducer = collectByOffset;
              producerContinuation = pendingContinuation;
              resultContinuation = producerState;
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
          }
          finished: {
            try {
              while (true) {
                // resultContinuation holds hasNext's Boolean here. false means the channel has no
                // more elements and the loop ends normally.
                if (!(Boolean) resultContinuation) {
                  break finished;
                }
                Object value = producerContinuation.next();
                sm.flowRef = currentProducer;
                sm.valueRef = mode;
                sm.collectorRef = producerContinuation;
                sm.collectedFlag = calledAutomatically;
                // Label 2 is recorded before emit, so a suspended emit resumes in the branch that
                // asks hasNext for the next element.
                sm.labelState = 2;
                if (currentProducer.emit(value, sm) == marker) {
                  // This unlabeled break leaves only the while loop. Control falls through to the
                  // return of the marker below, which is how a suspended emit reaches the caller.
                  break;
                }
                ChannelIterator loopContinuation = producerContinuation;
                FlowEmitter loopProducer = currentProducer;
                sm.flowRef = loopProducer;
                sm.valueRef = mode;
                sm.collectorRef = loopContinuation;
                sm.collectedFlag = calledAutomatically;
                sm.labelState = 1;
                // Reached when emit finished without suspending. hasNext is asked directly, with
                // label 1 saved in case it suspends.
                Object objB = loopContinuation.hasNext(sm);
                if (objB == marker) {
                  break suspended;
                }
                currentProducer = loopProducer;
                producerContinuation = loopContinuation;
                resultContinuation = objB;
              }
            } catch (Throwable e) {
              failure = e;
              break failed;
            }
            int next = stateCounter + 45;
            stateSlot = next % 128;
            int parity = next % 2;
            return marker;
          }
          // Normal completion passes a null cause to finallyStart, and only when the flag is true.
          if (calledAutomatically) {
            CharDecoder.finallyStart(mode, null);
          }
          return Unit.INSTANCE;
        }
        try {
          return marker;
        } catch (Throwable e) {
          failure = e;
        }
      }
      try {
        // Every failure is thrown again. The finally block first passes the same failure to
        // finallyStart when the flag is true.
        throw failure;
      } finally {
        if (calledAutomatically) {
          CharDecoder.finallyStart(mode, failure);
        }
      }
    } catch (Throwable undeclared) {
      // sneakyThrow lets checked throwables leave this method without a throws clause.
      throw sneakyThrow(undeclared);
    }
  }

  // Decodes the obfuscated int blocks into output[0], keeping offsetC characters.
  private static void decodeInts(int[] intsA, int offsetC, Object[] output) {
    try {
      int ignored = 2 % 2;
      // BlowfishBlock holds the two 32-bit halves and roundCount, which indexes intsA. Each block
      // reads intsA[roundCount] and intsA[roundCount + 1].
      BlowfishBlock blowfish = new BlowfishBlock();
      char[] crypto = new char[4];
      char[] resultMsg = new char[intsA.length * 2];
      int[] ekey = keyTable;
      Throwable error;
      decode: {
        // Each key word is transformed through the reflective "z" method, and the transformed copy
        // replaces ekey. The Method is cached under the same key as in the second pass.
        if (ekey != null) {
          int step = indexB + 5;
          indexA = step % 128;
          int parity = step % 2;
          int ekeyLength = ekey.length;
          int[] ekeyLongs = new int[ekeyLength];
          int index = 0;
          while (index < ekeyLength) {
            int word = ekey[index];
            int intValue;
            try {
              Object[] args = {word};
              Object method = ReflectionCache.methods.get(-61402054);
              if (method == null) {
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                method = ((Class) ReflectionCache.loadClass(offsetBefore,
                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 54144),
                        AndroidCharacter.getMirror('0') - 37)).getMethod("z", int.class);
                ReflectionCache.methods.put(-61402054, method);
              }
              intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
            ekeyLongs[index] = intValue;
            index++;
            int next = indexB + 81;
            indexA = next % 128;
            int nextParity = next % 2;
          }
          ekey = ekeyLongs;
        }
        int keyLength = ekey.length;
        int[] eL = new int[keyLength];
        int[] dkey = keyTable;
        if (dkey != null) {
          int step = indexA + 49;
          indexB = step % 128;
          int dkeyLength;
          int[] dkeyLongs;
          int index;
          if (step % 2 == 0) {
            dkeyLength = dkey.length;
            dkeyLongs = new int[dkeyLength];
            index = 1;
          } else {
            dkeyLength = dkey.length;
            dkeyLongs = new int[dkeyLength];
            index = 0;
          }
          for (; index < dkeyLength; index++) {
            int next = indexA + 11;
            indexB = next % 128;
            int parity = next % 2;
            int word = dkey[index];
            int intValue;
            try {
              Object[] args = {word};
              Object method = ReflectionCache.methods.get(-61402054);
              if (method == null) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                method = ((Class) ReflectionCache.loadClass(
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                        (char) (Color.alpha(0) + 54145),
                        11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                        .getMethod("z", int.class);
                ReflectionCache.methods.put(-61402054, method);
              }
              intValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              error = e;
              break decode;
            }
            dkeyLongs[index] = intValue;
          }
          dkey = dkeyLongs;
        }
        // eL is a private copy, because reverseArray changes it in place. Each block reverses it
        // once before its rounds and once after, so every block starts with the same order.
        System.arraycopy(dkey, 0, eL, 0, keyLength);
        blowfish.roundCount = 0;
        blocks: while (true) {
          if (blowfish.roundCount < intsA.length) {
            // Two ints are split into four 16-bit chars, which are packed back into the left and
            // right 32-bit halves. intsA must have an even length, or the +1 index runs past its
            // end.
            crypto[0] = (char) (intsA[blowfish.roundCount] >> 16);
            crypto[1] = (char) intsA[blowfish.roundCount];
            crypto[2] = (char) (intsA[blowfish.roundCount + 1] >> 16);
            crypto[3] = (char) intsA[blowfish.roundCount + 1];
            blowfish.blockLeft = (crypto[0] << 16) + crypto[1];
            blowfish.blockRight = (crypto[2] << 16) + crypto[3];
            BlowfishBlock.reverseArray(eL);
            int step = indexB + 21;
            indexA = step % 128;
            int parity = step % 2;
            // Sixteen Feistel rounds: the left half is XORed with eL[round] and passed through
            // feistelRound. The reflective "D" call gives the new right half, and the old right
            // half becomes the left.
            for (int round = 0; round < 16; round++) {
              blowfish.blockLeft ^= eL[round];
              int mixed = BlowfishBlock.feistelRound(blowfish.blockLeft);
              int intValue;
              try {
                Object[] args = new Object[4];
                args[3] = blowfish;
                args[2] = blowfish;
                args[1] = mixed;
                args[0] = blowfish;
                Object method = ReflectionCache.methods.get(2048236320);
                if (method == null) {
                  float minVolume = AudioTrack.getMinVolume();
                  method = ((Class) ReflectionCache.loadClass(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                          (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 54145),
                          (ViewConfiguration.getWindowTouchSlop() >> 8) + 11))
                          .getMethod("D", Object.class, int.class, Object.class, Object.class);
                  ReflectionCache.methods.put(2048236320, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                error = e;
                break blocks;
              }
              blowfish.blockLeft = blowfish.blockRight;
              blowfish.blockRight = intValue;
            }
            // Undoes the swap from the last round, then XORs with eL[16] and eL[17] as the final
            // key step.
            int swap = blowfish.blockLeft;
            blowfish.blockLeft = blowfish.blockRight;
            blowfish.blockRight = swap;
            blowfish.blockRight ^= eL[16];
            blowfish.blockLeft ^= eL[17];
            int leftCopy = blowfish.blockLeft;
            int rightCopy = blowfish.blockRight;
            crypto[0] = (char) (blowfish.blockLeft >>> 16);
            crypto[1] = (char) blowfish.blockLeft;
            crypto[2] = (char) (blowfish.blockRight >>> 16);
            crypto[3] = (char) blowfish.blockRight;
            BlowfishBlock.reverseArray(eL);
            // Writes four chars starting at roundCount * 2. That layout holds only if roundCount
            // grows by two ints per block, a step left to the reflective "H" call, since nothing
            // else here changes it.
            resultMsg[(blowfish.roundCount * 2) + 0] = crypto[0];
            resultMsg[(blowfish.roundCount * 2) + 1] = crypto[1];
            resultMsg[(blowfish.roundCount * 2) + 2] = crypto[2];
            resultMsg[(blowfish.roundCount * 2) + 3] = crypto[3];
            try {
              Object[] args = {blowfish, blowfish};
              Object method = ReflectionCache.methods.get(-1011381575);
              if (method == null) {
                method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
                        (char) (54145 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                        11 - (KeyEvent.getMaxKeyCode() >> 16)))
                        .getMethod("H", Object.class, Object.class);
                ReflectionCache.methods.put(-1011381575, method);
              }
              ((Method) method).invoke(null, args);
              continue;
            } catch (Throwable e) {
              error = e;
              break;
            }
          }
          // Only the first offsetC chars are kept. offsetC may not exceed intsA.length * 2, or the
          // String constructor throws IndexOutOfBoundsException.
          output[0] = new String(resultMsg, 0, offsetC);
          return;
        }
      }
      // Method.invoke wraps exceptions from the target in InvocationTargetException, so the cause
      // is thrown when present, otherwise the error itself.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Type erasure makes the cast unchecked, so the original Throwable is rethrown as it is, and
   * callers write "throw sneakyThrow(...)".
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
