/*
 * Provides static checks on references, boolean conditions and the calling thread, and throws
 * IllegalArgumentException or IllegalStateException when a check fails. The fixed message texts
 * and the log tag are built at run time by decode. decode turns a char array and an int seed into
 * a String through helper methods that it looks up by reflection once and then caches in
 * ReflectionCache. The check methods and decode update shared static int fields by adding a
 * constant and reducing modulo 128, and the parity of the sum picks one of two code paths.
 * Throwables caught in the try-wrapped methods go through rethrow, so they propagate without a
 * throws clause.
 */
package com.google.android.gms.common.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.SizePair;

/**
 * Final class with only static members and a constructor that always throws, so it acts as a
 * namespace for the check methods.
 */
public final class Asserts {
   /**
    * decodePhase and decodeCounter are written only inside decode, each time as a sum reduced
    * modulo 128, which keeps them in 0 to 127.
    */
   private static int decodePhase;
   private static int decodeCounter = 1;
   /**
    * Not used on its own: decode XORs it with a second constant and then XORs the result into
    * every value it computes.
    */
   private static long decodeKey = 8917857856233848829L;
   /**
    * checkPhase and checkCounter are shared by the public checks, which read one, add a constant
    * and store the sum modulo 128 back. For example, checkCounter 0 plus 7 stores 7 and gives odd
    * parity.
    */
   private static int checkPhase = 1;
   private static int checkCounter;

   /**
    * Despite its name, this check returns quietly when object is null and throws
    * IllegalArgumentException with a decoded message when it is not null.
    */
   public static void checkNull(Object object) {
      try {
         int zero = 2 % 2;
         int next = checkCounter + 7;
         checkPhase = next % 128;
         int parity = next % 2;
         if (object == null) {
            return;
         }
         char[] encoded = {};
         // The seed is 17159 plus the packed group of position 0L, which takes the group from the
         // high bits of the packed value.
         int seed = ExpandableListView.getPackedPositionGroup(0L) + 17159;
         Object[] result = new Object[1];
         decode(encoded, seed, result);
         String message = ((String) result[0]).intern();
         int step = checkCounter + 109;
         checkPhase = step % 128;
         int stepParity = step % 2;
         try {
            // On the odd-parity path the exception is made through its String constructor by
            // reflection and thrown into the catch below.
            if (stepParity != 0) {
               Object[] args = {message};
               throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                     .newInstance(args);
            }
            Object[] args = new Object[1];
            args[1] = message;
            Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
            Class[] parameterTypes = new Class[0];
            parameterTypes[1] = String.class;
            throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
         } catch (Throwable thrown) {
            // Method and constructor invocation wraps failures in InvocationTargetException, so a
            // cause is unwrapped and rethrown. The exception built here has no cause and is
            // rethrown as it is.
            Throwable cause = thrown.getCause();
            if (cause != null) {
               throw cause;
            }
            throw thrown;
         }
      } catch (Throwable undeclared) {
         // rethrow lets a checked Throwable leave this method even though it declares no throws
         // clause.
         throw rethrow(undeclared);
      }
   }

   /**
    * Returns at once for a non-null reference. Only a null reference reaches the decoding and the
    * shared-counter updates.
    */
   public static void checkNotNull(Object reference) {
      try {
         int zero = 2 % 2;
         if (reference != null) {
            return;
         }
         char[] encoded = {};
         int seed = View.MeasureSpec.getMode(0) + 25447;
         Object[] result = new Object[1];
         decode(encoded, seed, result);
         String message = ((String) result[0]).intern();
         int next = checkCounter + 27;
         // checkPhase and the local phase get the same value, and the next step adds 53 and stores
         // it into checkCounter, so the two fields are chained within one call.
         int phase = checkPhase = next % 128;
         int parity = next % 2;
         int step = phase + 53;
         checkCounter = step % 128;
         int stepParity = step % 2;
         try {
            if (stepParity != 0) {
               Object[] args = new Object[1];
               args[1] = message;
               throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                     .newInstance(args);
            }
            // On the even-parity path the IllegalArgumentException is built reflectively with the
            // decoded message as its single constructor argument.
            Object[] args = {message};
            throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
         } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
               throw cause;
            }
            throw thrown;
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Uses the caller's message instead of a decoded one. The shared counter is advanced on both
    * the success path and the failure path.
    */
   public static void checkNotNull(Object reference, Object errorMessage) {
      try {
         int zero = 2 % 2;
         if (reference != null) {
            int next = checkCounter + 39;
            checkPhase = next % 128;
            int parity = next % 2;
            return;
         }
         // String.valueOf makes a null errorMessage into the text "null" and calls toString on any
         // other object, but only after the null check has failed.
         String message = String.valueOf(errorMessage);
         int next = checkCounter + 67;
         checkPhase = next % 128;
         int parity = next % 2;
         try {
            if (parity != 0) {
               // With odd parity the exception is created reflectively with the message and then
               // thrown.
               Object[] args = {message};
               throw (Throwable) IllegalArgumentException.class.getDeclaredConstructor(String.class)
                     .newInstance(args);
            }
            Object[] args = new Object[0];
            args[1] = message;
            Class<IllegalArgumentException> exceptionClass = IllegalArgumentException.class;
            Class[] parameterTypes = new Class[0];
            parameterTypes[1] = String.class;
            throw (Throwable) exceptionClass.getDeclaredConstructor(parameterTypes).newInstance(args);
         } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
               throw cause;
            }
            throw thrown;
         }
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Throws IllegalStateException without a message when expression is false. checkPhase is
    * updated twice: first from checkCounter plus 7, then from that sum plus 3.
    */
   public static void checkState(boolean expression) {
      int zero = 2 % 2;
      int counter = checkCounter;
      int next = counter + 7;
      checkPhase = next % 128;
      // The labeled block exits with break only when expression is false, which skips the return
      // and reaches the throw below it.
      failed: {
         if (next % 2 == 0) {
            int crash = 82 / 0;
            if (!expression) {
               break failed;
            }
         } else if (!expression) {
            break failed;
         }
         counter += 3;
         checkPhase = counter % 128;
         if (counter % 2 == 0) {
            int crash = 55 / 0;
         }
         return;
      }
      // Reached only by breaking out of the failed block, so this exception always carries no
      // message.
      throw new IllegalStateException();
   }

   /**
    * Stores the updated value in checkCounter first and, after a passed check, stores it plus 109
    * in checkPhase.
    */
   public static void checkState(boolean expression, Object errorMessage) {
      int zero = 2 % 2;
      int next = checkPhase + 91;
      int phase = next % 128;
      checkCounter = phase;
      if (next % 2 != 0) {
         throw null;
      }
      if (!expression) {
         // The message comes from String.valueOf, so a null errorMessage gives the text "null".
         throw new IllegalStateException(String.valueOf(errorMessage));
      }
      phase += 109;
      checkPhase = phase % 128;
      int parity = phase % 2;
   }

   /**
    * Passes when the current thread is the one owned by the main Looper, compared by identity.
    * Otherwise it logs both threads at error level and throws IllegalStateException with the
    * caller's message.
    */
   public static void checkMainThread(String errorMessage) {
      int zero = 2 % 2;
      int next = checkCounter + 13;
      checkPhase = next % 128;
      int parity = next % 2;
      if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
         int step = checkPhase + 97;
         checkCounter = step % 128;
         int stepParity = step % 2;
         return;
      }
      // Each thread is turned into text with String.valueOf, which uses Thread.toString.
      String currentThread = String.valueOf(Thread.currentThread());
      String mainThread = String.valueOf(Looper.getMainLooper().getThread());
      // The builder's initial capacity is the two thread texts plus 57 characters for the fixed
      // decoded parts. This only sizes the buffer, and the builder grows if the text is longer.
      StringBuilder builder = new StringBuilder(String.valueOf(currentThread).length() + 57 + String.valueOf(mainThread).length());
      char[] prefix = {};
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      // The seed is 20920 plus the sign of the zoom-controls timeout, mapped to -1, 0 or 1. A
      // positive timeout gives 20921.
      int prefixSeed = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 20920;
      Object[] prefixResult = new Object[1];
      decode(prefix, prefixSeed, prefixResult);
      // The message is assembled in order: decoded prefix, current thread, decoded middle part,
      // main thread, decoded suffix.
      StringBuilder withCurrent = builder.append(((String) prefixResult[0]).intern()).append(currentThread);
      char[] middle = {};
      int middleSeed = 64237 - Color.argb(0, 0, 0, 0);
      Object[] middleResult = new Object[1];
      decode(middle, middleSeed, middleResult);
      StringBuilder withMain = withCurrent.append(((String) middleResult[0]).intern()).append(mainThread);
      char[] suffix = {'\u9653'};
      int suffixSeed = View.resolveSizeAndState(0, 0, 0) + 27361;
      Object[] suffixResult = new Object[1];
      decode(suffix, suffixSeed, suffixResult);
      String logMessage = withMain.append(((String) suffixResult[0]).intern()).toString();
      char[] tag = {};
      double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      // 18307 minus the sign of the converted value. A conversion of 0 gives 0, so the seed stays
      // at 18307.
      int tagSeed = 18307 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
      Object[] tagResult = new Object[1];
      decode(tag, tagSeed, tagResult);
      Log.e(((String) tagResult[0]).intern(), logMessage);
      // The thrown exception carries errorMessage as given, not the longer text that was logged.
      throw new IllegalStateException(errorMessage);
   }

   /**
    * The reverse of checkMainThread: it passes off the main thread and logs and throws
    * IllegalStateException when called on it.
    */
   public static void checkNotMainThread(String errorMessage) {
      int zero = 2 % 2;
      int next = checkPhase + 83;
      checkCounter = next % 128;
      int parity = next % 2;
      if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
         int step = checkPhase + 49;
         checkCounter = step % 128;
         if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
         }
         return;
      }
      String currentThread = String.valueOf(Thread.currentThread());
      String mainThread = String.valueOf(Looper.getMainLooper().getThread());
      // The capacity adds 56 rather than 57 for the fixed parts of this message.
      StringBuilder builder = new StringBuilder(String.valueOf(currentThread).length() + 56 + String.valueOf(mainThread).length());
      char[] prefix = {};
      // Shifting the maximum fling velocity right by 16 adds its upper bits to 2539.
      int prefixSeed = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2539;
      Object[] prefixResult = new Object[1];
      decode(prefix, prefixSeed, prefixResult);
      StringBuilder withCurrent = builder.append(((String) prefixResult[0]).intern()).append(currentThread);
      char[] middle = {};
      int middleSeed = (byte) KeyEvent.getModifierMetaStateMask() + 39542;
      Object[] middleResult = new Object[1];
      decode(middle, middleSeed, middleResult);
      StringBuilder withMain = withCurrent.append(((String) middleResult[0]).intern()).append(mainThread);
      char[] suffix = {'\u9653'};
      // The suffix seed adds the process id shifted right by 22 to 27361. The suffix char array
      // matches the one in checkMainThread.
      int suffixSeed = (android.os.Process.myPid() >> 22) + 27361;
      Object[] suffixResult = new Object[1];
      decode(suffix, suffixSeed, suffixResult);
      String logMessage = withMain.append(((String) suffixResult[0]).intern()).toString();
      char[] tag = {};
      float maxVolume = AudioTrack.getMaxVolume();
      // 18308 minus the sign of the maximum track volume. A positive volume gives 18307, the same
      // seed that checkMainThread uses for its tag.
      int tagSeed = 18308 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
      Object[] tagResult = new Object[1];
      decode(tag, tagSeed, tagResult);
      Log.e(((String) tagResult[0]).intern(), logMessage);
      throw new IllegalStateException(errorMessage);
   }

   /**
    * Always throws AssertionError, so no instance can be created, even through reflection.
    */
   private Asserts() {
      char[] encoded = {};
      int seed = 8461 - Color.red(0);
      Object[] result = new Object[1];
      decode(encoded, seed, result);
      String message = ((String) result[0]).intern();
      // An Error is used so that code catching Exception does not absorb it.
      throw new AssertionError(message);
   }

   // Decodes the given chars with the seed and stores the resulting string in result[0].
   private static void decode(char[] encoded, int seed, Object[] result) {
      // state is shared with the reflective helpers: state.first serves as the loop index and
      // state.second holds the seed. Nothing in this method increments state.first, so each loop
      // moves on only through the helper invoked with state.
      try {
         int zero = 2 % 2;
         SizePair state = new SizePair();
         state.second = seed;
         int length = encoded.length;
         // decoded holds one long per input char, filled by the first pass and narrowed to chars
         // by the second pass.
         long[] decoded = new long[length];
         state.first = 0;
         while (true) {
            Throwable failure;
            transform: {
               // The first pass ends once every input char has a value. The index is then reset to
               // 0 for the second pass.
               if (state.first >= encoded.length) {
                  char[] chars = new char[length];
                  state.first = 0;
                  int next = decodeCounter + 75;
                  decodePhase = next % 128;
                  int parity = next % 2;
                  while (true) {
                     if (state.first >= encoded.length) {
                        // Once the second pass has covered every position, the chars become the
                        // result String in result[0] and the method returns.
                        result[0] = new String(chars);
                        return;
                     }
                     int step = decodePhase + 113;
                     decodeCounter = step % 128;
                     if (step % 2 == 0) {
                        chars[state.first] = (char) (int) decoded[state.first];
                        try {
                           Object[] args = {state, state};
                           Object method = ReflectionCache.cache.get(-463661606);
                           if (method == null) {
                              method = ((Class) ReflectionCache.lookupClass(Color.blue(0),
                                    (char) (View.resolveSizeAndState(0, 0, 0) + 54145),
                                    11 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                              ReflectionCache.cache.put(-463661606, method);
                           }
                           ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                           Throwable cause = thrown.getCause();
                           if (cause != null) {
                              throw cause;
                           }
                           throw thrown;
                        }
                        int crash = 89 / 0;
                        continue;
                     }
                     // Each long is narrowed to int and then to char, so only its low 16 bits are
                     // kept.
                     chars[state.first] = (char) (int) decoded[state.first];
                     try {
                        Object[] args = {state, state};
                        // The method is looked up once under key -463661606 and reused on later
                        // calls, in both passes.
                        Object method = ReflectionCache.cache.get(-463661606);
                        if (method == null) {
                           int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                           long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                           method = ((Class) ReflectionCache.lookupClass(normalizeMetaState,
                                 (char) (54146
                                 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                 TextUtils.indexOf("", '0', 0) + 12))
                                 .getMethod("", Object.class, Object.class);
                           ReflectionCache.cache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        // A failed invocation leaves the inner loop with the throwable recorded.
                        // It is then unwrapped and rethrown after the labeled block.
                        failure = thrown;
                        break;
                     }
                  }
               } else {
                  int next = decodePhase + 25;
                  decodeCounter = next % 128;
                  int parity = next % 2;
                  // The index is saved before the helper is called, so the result is stored at the
                  // position of the char that was read even if the helper changes state.first.
                  int index = state.first;
                  char current = encoded[state.first];
                  long value;
                  try {
                     Object[] args = new Object[3];
                     args[2] = state;
                     args[1] = state;
                     // The helper receives the char as an int together with state twice. Its boxed
                     // Long return value is unboxed below.
                     args[0] = (int) current;
                     // Cached under key 1805159722. The class lookup arguments come from platform
                     // calls and are evaluated only on the first lookup.
                     Object method = ReflectionCache.cache.get(1805159722);
                     if (method == null) {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int first = pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1;
                        char second = (char) (54144 - ExpandableListView.getPackedPositionChild(0L));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.lookupClass(first, second,
                              (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10))
                              .getMethod("", int.class, Object.class, Object.class);
                        ReflectionCache.cache.put(1805159722, method);
                     }
                     value = (Long) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break transform;
                  }
                  // Each helper result is XORed with decodeKey XOR the constant, so every position
                  // is masked by the same 64-bit value.
                  decoded[index] = value ^ (decodeKey ^ 0x827af114ba35298fL);
                  try {
                     Object[] args = {state, state};
                     Object method = ReflectionCache.cache.get(-463661606);
                     if (method == null) {
                        int first = MotionEvent.axisFromString("") + 1;
                        char second = (char) (54145 - ExpandableListView.getPackedPositionGroup(0L));
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = ((Class) ReflectionCache.lookupClass(first, second,
                              (convertQuartSecToDecDegrees > 0.0 ? 1
                              : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11))
                              .getMethod("", Object.class, Object.class);
                        ReflectionCache.cache.put(-463661606, method);
                     }
                     ((Method) method).invoke(null, args);
                     // Success goes straight to the next iteration. Only a failure falls through
                     // to the shared unwrap-and-rethrow code.
                     continue;
                  } catch (Throwable thrown) {
                     failure = thrown;
                  }
               }
            }
            // Reflective calls wrap what the target throws in InvocationTargetException, so the
            // cause, if present, is rethrown in place of the wrapper.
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

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
