package util.codec;

import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Groups thin static wrappers that send flow operations to their implementations (channel
 * emission, rethrowing a stored failure, dropping consecutive duplicates, building from a block,
 * awaiting close), plus a character decoder run once at class load. Most wrappers advance the
 * shared counters callMix and callSpin before or after delegating, and in several the parity of a
 * sum picks a branch that throws instead of returning. The static initializer must set the seeds
 * before it calls decodeChars, because each decoded character is XORed with all three.
 */
public final class FlowUtils {
   private static int decodeMix;
   private static int decodeSpin = 1;
   /**
    * keySeed, intSeed and charSeed are assigned by initSeeds, and each is XORed with the same
    * 64-bit constant inside decodeChars.
    */
   private static long keySeed;
   /**
    * Counters kept in 0..127 by modulo 128; callMix starts at 1 and callSpin at 0.
    */
   private static int callMix = 1;
   private static char charSeed;
   private static int intSeed;
   private static int callSpin;

   static {
      // Must come first, since decodeChars reads the seeds, which would otherwise still be zero.
      initSeeds();
      char[] cipher = {};
      char[] key = {};
      int shift = View.resolveSize(0, 0);
      char[] vector = {};
      // Shifting right by 16 yields 0 for any fading edge length below 65536, which leaves initial
      // at 3736.
      char initial = (char)(3736 - (ViewConfiguration.getFadingEdgeLength() >> 16));
      Object[] result = new Object[1];
      decodeChars(cipher, key, shift, vector, initial, result);
      String decoded = (String)result[0];
      int round = callMix + 39;
      callSpin = round % 128;
      // An odd sum throws during class initialization; with callMix at its initial 1 the sum is
      // 40, which is even, so loading completes and callSpin becomes 40.
      if (round % 2 != 0) {
         throw null;
      }
   }

   /**
    * Returns whatever FlowCollectKt.emitAllFrom returns for completion, around counter updates.
    */
   public static final <T> Object collectFlow(FlowEmitter<? super T> emitter, ReceiveChannel<? extends T> flow, Continuation<? super Unit> completion) {
      int zero = 2 % 2;
      int round = callSpin + 39;
      callMix = round % 128;
      int parity = round % 2;
      Object result = FlowCollectKt.emitAllFrom(emitter, flow, completion);
      int next = callMix + 105;
      callSpin = next % 128;
      // An odd sum divides by zero and throws ArithmeticException; for example, callSpin 40 gives
      // callMix 79, then 184 is even, so the result is returned.
      if (next % 2 != 0) {
         int crash = 55 / 0;
      }
      return result;
   }

   /**
    * A FlowFailure emitter has its stored cause thrown; any other emitter returns normally after
    * the counter update.
    */
   public static final void throwFailure(FlowEmitter<?> emitter) throws Throwable {
      int zero = 2 % 2;
      if (emitter instanceof FlowFailure) {
         int round = callMix + 125;
         callSpin = round % 128;
         int parity = round % 2;
         throw ((FlowFailure)emitter).cause;
      }
      int round = callSpin + 123;
      callMix = round % 128;
      int parity = round % 2;
   }

   /**
    * Delegates to DistinctFlowKt, so a ValueSource, or a flow already wrapped with the shared
    * selector and comparer, comes back unchanged.
    */
   public static final <T> Flow<T> distinctFlow(Flow<? extends T> flow) {
      int zero = 2 % 2;
      int round = callSpin + 23;
      callMix = round % 128;
      int parity = round % 2;
      Flow distinct = DistinctFlowKt.distinctUntilChanged(flow);
      int next = callSpin + 107;
      callMix = next % 128;
      // An even sum divides by zero and throws ArithmeticException instead of returning the
      // wrapped flow.
      if (next % 2 == 0) {
         int crash = 53 / 0;
      }
      return distinct;
   }

   /**
    * Wraps block in a FlowBuilder, passing null, 0, null and 14 as given for the remaining
    * constructor arguments.
    */
   public static final <T> Flow<T> buildFlow(BiMapper<? super FlowEmitter2<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      int zero = 2 % 2;
      Flow flow = (Flow)(new FlowBuilder<>(block, null, 0, null, 14));
      int round = callMix + 109;
      callSpin = round % 128;
      // An odd sum throws a NullPointerException instead of returning the built flow.
      if (round % 2 != 0) {
         ((Object)null).hashCode();
         throw null;
      }
      return flow;
   }

   // Suspends the producer of a callback flow until the flow is closed, then runs onClose.
   public static final Object collect(FlowEmitter2<?> emitter, Supplier<?> onClose, Continuation<? super Unit> completion) {
      // The close callback runs onClose and returns Unit as awaitClose requires; whatever
      // onClose.get() produces is discarded.
      return ProduceKt.awaitClose(emitter.scope, () -> {
         onClose.get();
         return Unit.INSTANCE;
      }, completion);
   }

   // Decodes an encrypted character array through reflectively resolved helper methods.
   private static void decodeChars(char[] cipher, char[] keySource, int shift, char[] vectorSource, char initial, Object[] result) {
      try {
         int zero = 2 % 2;
         ColorCode state = new ColorCode();
         int keyLength = keySource.length;
         char[] key = new char[keyLength];
         int vectorLength = vectorSource.length;
         char[] vector = new char[vectorLength];
         // Works on copies, so the caller's key and vector arrays stay untouched while the loop
         // rewrites the copies.
         System.arraycopy(keySource, 0, key, 0, keyLength);
         System.arraycopy(vectorSource, 0, vector, 0, vectorLength);
         // Seeds the copies by XORing key[0] with initial and adding shift to vector[2]; key needs
         // at least one element and vector at least three.
         key[0] ^= initial;
         vector[2] += (char)shift;
         int length = cipher.length;
         char[] plain = new char[length];
         state.channel = 0;
         // state.channel is the output index: each pass gets two indices from helpers, updates
         // state through a third, mixes a new vector entry, then emits one plain character.
         while (state.channel < length) {
            int round = decodeMix + 45;
            decodeSpin = round % 128;
            int parity = round % 2;
            Throwable failure;
            step: {
               int vectorIndex;
               int keyIndex;
               try {
                  Object[] args = {state};
                  // Helpers are resolved reflectively on first use and then cached in
                  // ReflectionCache.methodCache under a fixed key.
                  Object method = ReflectionCache.methodCache.get(-1010293658);
                  if (method == null) {
                     method = ((Class)ReflectionCache.resolveClass(View.MeasureSpec.getMode(0),
                           (char)(54145 - KeyEvent.keyCodeFromString("")),
                           10 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", Object.class);
                     ReflectionCache.methodCache.put(-1010293658, method);
                  }
                  vectorIndex = (Integer)((Method)method).invoke(null, args);
                  Object[] nextArgs = {state};
                  Object nextMethod = ReflectionCache.methodCache.get(-1221644571);
                  if (nextMethod == null) {
                     nextMethod = ((Class)ReflectionCache.resolveClass(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                           (char)(MotionEvent.axisFromString("") + 54146),
                           11 - ExpandableListView.getPackedPositionGroup(0L))).getMethod("", Object.class);
                     ReflectionCache.methodCache.put(-1221644571, nextMethod);
                  }
                  keyIndex = (Integer)((Method)nextMethod).invoke(null, nextArgs);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break step;
               }
               // key[channel % 4] needs a key of at least four characters; the product is an int,
               // for example 2 * 32718 = 65436.
               int keyProduct = key[state.channel % 4] * 32718;
               char vectorChar = vector[vectorIndex];
               try {
                  Object[] args = new Object[3];
                  args[2] = (int)vectorChar;
                  args[1] = keyProduct;
                  args[0] = state;
                  Object method = ReflectionCache.methodCache.get(2000121538);
                  if (method == null) {
                     int capsMode = TextUtils.getCapsMode("", 0, 0);
                     long uptimeMillis = SystemClock.uptimeMillis();
                     method = ((Class)ReflectionCache.resolveClass(capsMode,
                           (char)(54146 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                           11 - View.resolveSize(0, 0))).getMethod("", Object.class, int.class, int.class);
                     ReflectionCache.methodCache.put(2000121538, method);
                  }
                  ((Method)method).invoke(null, args);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break step;
               }
               int nextProduct = key[keyIndex] * 32718;
               char nextVectorChar = vector[vectorIndex];
               char mixed;
               try {
                  Object[] args = new Object[2];
                  args[1] = (int)nextVectorChar;
                  args[0] = nextProduct;
                  Object method = ReflectionCache.methodCache.get(600798867);
                  if (method == null) {
                     method = ((Class)ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0, 0),
                           (char)(54193 - AndroidCharacter.getMirror('0')),
                           11 - ExpandableListView.getPackedPositionGroup(0L)))
                           .getMethod("", int.class, int.class);
                     ReflectionCache.methodCache.put(600798867, method);
                  }
                  mixed = (Character)((Method)method).invoke(null, args);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break step;
               }
               // The mixed value replaces vector[keyIndex] and state.tag replaces key[keyIndex],
               // so later positions read the updated key material.
               vector[keyIndex] = mixed;
               key[keyIndex] = state.tag;
               int position = state.channel;
               char cipherChar = cipher[state.channel];
               // The plain character is the updated key character XOR the cipher character XOR all
               // three seeds, each first XORed with the same constant; the long result is cut to
               // its low 16 bits by the int and char casts.
               plain[position] = (char)(int)(key[keyIndex] ^ cipherChar ^ (keySeed ^ 0xe5e44f5cf60c45beL)
                     ^ (int)(intSeed ^ 0xe5e44f5cf60c45beL) ^ (char)(int)(charSeed ^ 0xe5e44f5cf60c45beL));
               // Only a successful step advances the index; any helper failure falls through to
               // the unwrapping below.
               state.channel++;
               continue;
            }
            // Throwing the cause of a reflective wrapper surfaces the helper's own exception
            // rather than InvocationTargetException.
            Throwable cause = failure.getCause();
            if (cause != null) {
               throw cause;
            }
            throw failure;
         }
         String text = new String(plain);
         int round = decodeSpin + 59;
         decodeMix = round % 128;
         // An odd sum throws a NullPointerException before result[0] is set.
         if (round % 2 != 0) {
            throw null;
         }
         result[0] = text;
      } catch (Throwable thrown) {
         // Lets checked throwables escape through rethrow's unchecked cast.
         throw rethrow(thrown);
      }
   }

   /**
    * Called from the static initializer so the seeds hold these values before decodeChars reads
    * them.
    */
   static void initSeeds() {
      keySeed = 3700190256332092345L;
      intSeed = -166967874;
      charSeed = '\u45be';
   }

   /**
    * The erased cast lets any Throwable propagate unchanged while callers write throw rethrow(x).
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
