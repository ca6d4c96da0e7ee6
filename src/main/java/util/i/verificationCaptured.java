/*
 * Builds a CreateUserCallback for a type whose raw class carries a GetUserConsentCallback
 * annotation. valueOf reads the annotation and hands it to getSdkName. getSdkName asks the confirm
 * instance for an object of the class given by the annotation's writeReplace() and turns it into
 * an adapter in one of three ways: it uses the object directly if it already is an adapter, asks
 * it through valueOf if it is a CallbackFactory, or wraps it in an isEmpty if it is a
 * createSuccess or customStep. For any other object it throws an IllegalArgumentException whose
 * message decryptChars and decodeString assemble from stored character data. Static int counters
 * are shared by every method and stepped from one another, and some of their parities end a call
 * with a thrown NullPointerException.
 */
package util.i;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.URLUtil;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;

import util.codec.ScanRegion;
import util.codec.TypeToken;
import util.codec.ReflectionCache;

public final class verificationCaptured implements CallbackFactory {
   /**
    * scramblePhase and scrambleStep are written only inside decryptChars, each set from the other
    * plus a constant, modulo 128.
    */
   private static int scramblePhase;
   private static int scrambleStep = 1;
   /**
    * flowState, flowStep, branchStep and branchState are stepped from one another by every method,
    * and the parity of a new value often picks a branch.
    */
   private static int flowState = 1;
   private static int branchStep;
   /**
    * Set by initTables; decryptChars passes it through a cached reflective method to obtain the
    * block width k used to index table.
    */
   private static char key;
   /**
    * Character table that decryptChars maps element by element through a reflective call before
    * indexing into it; initTables assigns it.
    */
   private static char[] table;
   private static int flowStep;
   /**
    * Source that decodeString copies len characters from, starting at metrics[0]; the static
    * initializer assigns it.
    */
   private static char[] scratch;
   private static int branchState;
   /**
    * Factory used in getSdkName to create the instance of the annotation's writeReplace() class.
    */
   private final confirm values;

   public verificationCaptured(confirm values) {
      this.values = values;
   }

   @Override
   public final <T> CreateUserCallback<T> valueOf(CallbackContext gson, TypeToken<T> type) {
      int baseParity = 2 % 2;
      GetUserConsentCallback annotation = type.getRawType().getAnnotation(GetUserConsentCallback.class);
      // Without the annotation only the counters advance. For example, with branchState 0, next is
      // 55 and state becomes 99, which is odd, so NullPointerException is thrown instead of null
      // being returned.
      if (annotation == null) {
         int state = branchState;
         int next = state + 55;
         branchStep = next % 128;
         if (next % 2 != 0) {
            int step = flowState / 54;
            flowStep = step % 15498;
            if (step % 5 != 0) {
               throw null;
            }
         } else {
            int step = flowState + 77;
            flowStep = step % 128;
            if (step % 2 != 0) {
               throw null;
            }
         }
         state += 99;
         branchStep = state % 128;
         if (state % 2 != 0) {
            throw null;
         }
         return null;
      } else {
         CreateUserCallback<T> adapter = (CreateUserCallback)getSdkName(this.values, gson, type, annotation);
         flowStep = (flowState + 19) % 128;
         return adapter;
      }
   }

   static CreateUserCallback<?> getSdkName(confirm constructorConstructor, CallbackContext gson, TypeToken<?> type, GetUserConsentCallback annotation) {
      // Any Throwable thrown here, including checked ones from the reflective constructor call,
      // leaves through rethrow without being wrapped.
      try {
         int baseParity = 2 % 2;
         // Asks constructorConstructor for a creator of the writeReplace() class as a TypeToken
         // and calls IdProof() on it to get the instance.
         Object instance = constructorConstructor.values(TypeToken.of(annotation.writeReplace())).IdProof();
         boolean isAdapter = instance instanceof CreateUserCallback;
         customStep deserializer = null;
         CreateUserCallback adapter;
         // The instance is used directly as the adapter, unless an odd counter value throws
         // NullPointerException first.
         if (isAdapter) {
            int next = flowState + 121;
            flowStep = next % 128;
            if (next % 2 != 0) {
               throw null;
            }
            int next2 = branchStep + 23;
            branchState = next2 % 128;
            int parity2 = next2 % 2;
            adapter = (CreateUserCallback)instance;
         } else if (instance instanceof CallbackFactory) {
            // The factory may return null, in which case the annotation's getSdkName() step below
            // is skipped and null is returned.
            adapter = ((CallbackFactory)instance).valueOf(gson, type);
         } else {
            boolean isInstance = instance instanceof createSuccess;
            // An instance that is neither createSuccess nor customStep cannot be adapted, so the
            // branch below builds an error message and throws.
            if (!isInstance) {
               int next = branchStep + 7;
               branchState = next % 128;
               int parity = next % 2;
               if (!(instance instanceof customStep)) {
                  // the message parts are stored encoded and decoded on demand
                  StringBuilder message = new StringBuilder();
                  // Each message piece is produced the same way: decryptChars fills out[0] from a
                  // char array, a length and a shift computed from platform calls plus constants,
                  // and decodeString then post-processes that text using its metrics array.
                  char[] encodedCheck = {};
                  int checkLength = (byte)KeyEvent.getModifierMetaStateMask() + 7;
                  byte checkShift = (byte)(62 - KeyEvent.keyCodeFromString(""));
                  Object[] checkOut = new Object[1];
                  decryptChars(encodedCheck, checkLength, checkShift, checkOut);
                  boolean aboutUrl = URLUtil.isAboutUrl(((String)checkOut[0]).intern());
                  int[] prefixMetrics = {};
                  char[] encodedPrefix = {};
                  int prefixLength = (ViewConfiguration.getScrollBarSize() >> 8) + 39;
                  byte prefixShift = (byte)(ImageFormat.getBitsPerPixel(0) + 122);
                  Object[] prefixOut = new Object[1];
                  decryptChars(encodedPrefix, prefixLength, prefixShift, prefixOut);
                  // The message is the decoded prefix, then the instance's class name, then the
                  // decoded middle part, then type.toString(), then the decoded suffix.
                  StringBuilder withClass = message.append(decodeString(!aboutUrl, ((String)prefixOut[0]).intern(), prefixMetrics).intern()).append(instance.getClass().getName());
                  boolean emergencyNumber = PhoneNumberUtils.isEmergencyNumber("");
                  int[] middleMetrics = {};
                  char[] encodedMiddle = {};
                  long cpuTime = android.os.Process.getElapsedCpuTime();
                  int middleLength = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 22;
                  byte middleShift = (byte)(View.combineMeasuredStates(0, 0) + 112);
                  Object[] middleOut = new Object[1];
                  decryptChars(encodedMiddle, middleLength, middleShift, middleOut);
                  StringBuilder withType = withClass.append(decodeString(!emergencyNumber, ((String)middleOut[0]).intern(), middleMetrics).intern()).append(type.toString());
                  boolean graphic = TextUtils.isGraphic("");
                  int[] suffixMetrics = {};
                  char[] encodedSuffix = {};
                  int suffixLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 99;
                  byte suffixShift = (byte)(99 - TextUtils.getTrimmedLength(""));
                  Object[] suffixOut = new Object[1];
                  decryptChars(encodedSuffix, suffixLength, suffixShift, suffixOut);
                  String text = withType.append(decodeString(graphic, ((String)suffixOut[0]).intern(), suffixMetrics).intern()).toString();
                  int errorNext = branchStep + 81;
                  branchState = errorNext % 128;
                  int errorParity = errorNext % 2;
                  try {
                     Object[] args = {text};
                     // Builds the IllegalArgumentException through its String constructor
                     // reflectively and throws it into the catch below.
                     throw (Throwable)IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(args);
                  } catch (Throwable e) {
                     // Reflection wraps constructor failures in InvocationTargetException, so a
                     // present cause is thrown instead; the freshly built IllegalArgumentException
                     // has no cause and is rethrown as is.
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
               }
            }

            createSuccess serializer;
            // Leaves serializer holding the instance when it is a createSuccess, and null
            // otherwise; on the createSuccess path a counter parity chooses between the cast and
            // the ArithmeticException below.
            serializerBlock: {
               if (isInstance) {
                  int next = branchStep + 89;
                  branchState = next % 128;
                  if (next % 2 == 0) {
                     int step = flowStep / 0;
                     flowState = step / 32501;
                     if (step >>> 5 != 0) {
                        serializer = (createSuccess)instance;
                        break serializerBlock;
                     }
                  } else {
                     int step = flowStep + 19;
                     flowState = step % 128;
                     if (step % 2 != 0) {
                        serializer = (createSuccess)instance;
                        break serializerBlock;
                     }
                  }
                  throw new ArithmeticException();
               }
               flowStep = (flowState + 113) % 128;
               serializer = null;
            }

            // A customStep instance also becomes the deserializer, so an object that is both a
            // createSuccess and a customStep fills both slots.
            if (instance instanceof customStep) {
               int next = flowStep + 3;
               flowState = next % 128;
               if (next % 2 == 0) {
                  throw null;
               }
               int next2 = branchStep + 43;
               branchState = next2 % 128;
               if (next2 % 2 == 0) {
                  ((Object)null).hashCode();
                  throw null;
               }
               deserializer = (customStep)instance;
            } else {
               int next = flowStep + 1;
               flowState = next % 128;
               if (next % 2 == 0) {
                  int half = 4 / 2;
               }
            }
            // At least one of serializer and deserializer is non-null here, because an object that
            // is neither was rejected above.
            adapter = new isEmpty(serializer, deserializer, gson, type);
         }

         if (adapter != null) {
            int next = branchStep + 121;
            branchState = next % 128;
            int parity = next % 2;
            // When the annotation's getSdkName() is true, the adapter is replaced by the result of
            // its values() method.
            if (!annotation.getSdkName()) {
               int next2 = branchStep + 123;
               branchState = next2 % 128;
               int parity2 = next2 % 2;
            } else {
               adapter = adapter.values();
            }
         }

         return adapter;
      } catch (Throwable thrown) {
         // rethrow always throws, and the throw keyword only satisfies the compiler's need for a
         // return path.
         throw rethrow(thrown);
      }
   }

   static void initTables() {
      // Must run before any decryptChars call; the static initializer calls it right after setting
      // branchState.
      table = new char[]{};
      key = '\u67e8';
   }

   // Decodes len characters of chars and stores the resulting string in out[0].
   private static void decryptChars(char[] chars, int len, byte key, Object[] out) {
      try {
         int baseParity = 2 % 2;
         ScanRegion region = new ScanRegion();
         char[] t = verificationCaptured.table;
         Throwable failure;
         decode: {
            // Each table entry is passed to a static int-to-Character method found by reflection.
            // The method is cached in ReflectionCache.methodCache under a fixed id, so the lookup
            // happens at most once per cache lifetime.
            if (t != null) {
               int length = t.length;
               char[] dec = new char[length];
               for (int i = 0; i < length; i++) {
                  int next = scramblePhase + 55;
                  scrambleStep = next % 128;
                  int stepParity = next % 2;
                  char c = t[i];
                  char mapped;
                  try {
                     Object[] args = {(int)c};
                     Object method = ReflectionCache.methodCache.get(-61759546);
                     if (method == null) {
                        int opacity = Drawable.resolveOpacity(0, 0);
                        char classKey = (char)(54145 - Gravity.getAbsoluteGravity(0, 0));
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class)ReflectionCache.findClass(opacity, classKey, 12 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1))).getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61759546, method);
                     }
                     mapped = (Character)((Method)method).invoke(null, args);
                  } catch (Throwable e) {
                     failure = e;
                     break decode;
                  }
                  dec[i] = mapped;
               }
               int phaseNext = scramblePhase + 57;
               scrambleStep = phaseNext % 128;
               int phaseParity = phaseNext % 2;
               t = dec;
            }

            // k, the row width for table lookups, comes from the static key through the same
            // cached method.
            char seed = verificationCaptured.key;
            char k;
            try {
               Object[] args = {(int)seed};
               Object method = ReflectionCache.methodCache.get(-61759546);
               if (method == null) {
                  method = ((Class)ReflectionCache.findClass(ViewConfiguration.getWindowTouchSlop() >> 8, (char)(54145 - KeyEvent.keyCodeFromString("")), 10 - TextUtils.lastIndexOf("", '0', 0))).getMethod("", int.class);
                  ReflectionCache.methodCache.put(-61759546, method);
               }
               k = (Character)((Method)method).invoke(null, args);
            } catch (Throwable e) {
               failure = e;
               break decode;
            }

            char[] output = new char[len];
            int max;
            // With an odd len, the last character is decoded alone by subtracting the byte key,
            // and the pair loop covers only the first len - 1 characters.
            if (len % 2 != 0) {
               max = len - 1;
               output[max] = (char)(chars[max] - key);
            } else {
               max = len;
            }

            if (max > 1) {
               int pairNext = scrambleStep + 47;
               scramblePhase = pairNext % 128;
               int pairParity = pairNext % 2;
               region.left = 0;

               // Characters are processed in pairs at region.left and region.left + 1, and region
               // carries the working fields between steps.
               while (region.left < max) {
                  region.topEdge = chars[region.left];
                  region.leftEdge = chars[region.left + 1];
                  // Identical pair members are decoded by subtracting key, with no table lookup.
                  if (region.topEdge == region.leftEdge) {
                     output[region.left] = (char)(region.topEdge - key);
                     output[region.left + 1] = (char)(region.leftEdge - key);
                  } else {
                     int row;
                     try {
                        // A 13-argument reflective method is called with region and k, and its
                        // Integer result is compared with region.bottom to choose how the pair is
                        // mapped.
                        Object[] args = new Object[13];
                        args[12] = region;
                        args[11] = (int)k;
                        args[10] = region;
                        args[9] = region;
                        args[8] = (int)k;
                        args[7] = region;
                        args[6] = region;
                        args[5] = (int)k;
                        args[4] = region;
                        args[3] = region;
                        args[2] = (int)k;
                        args[1] = region;
                        args[0] = region;
                        Object method = ReflectionCache.methodCache.get(1683327277);
                        if (method == null) {
                           long threadTime = SystemClock.currentThreadTimeMillis();
                           long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                           method = ((Class)ReflectionCache.findClass((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1, (char)((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 54145), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11)).getMethod("", Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class);
                           ReflectionCache.methodCache.put(1683327277, method);
                        }
                        row = (Integer)((Method)method).invoke(null, args);
                     } catch (Throwable e) {
                        failure = e;
                        break decode;
                     }

                     if (row == region.bottom) {
                        int column;
                        try {
                           Object[] args = new Object[11];
                           args[10] = region;
                           args[9] = (int)k;
                           args[8] = region;
                           args[7] = (int)k;
                           args[6] = (int)k;
                           args[5] = region;
                           args[4] = region;
                           args[3] = (int)k;
                           args[2] = (int)k;
                           args[1] = region;
                           args[0] = region;
                           Object method = ReflectionCache.methodCache.get(2135900775);
                           if (method == null) {
                              int color = Color.argb(0, 0, 0, 0);
                              double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                              method = ((Class)ReflectionCache.findClass(color, (char)((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 54145), 10 - TextUtils.indexOf("", '0', 0, 0))).getMethod("", Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class);
                              ReflectionCache.methodCache.put(2135900775, method);
                           }
                           column = (Integer)((Method)method).invoke(null, args);
                        } catch (Throwable e) {
                           failure = e;
                           break decode;
                        }
                        // Table indices are row * k + column; for example, with k 5, top 2 and
                        // bottom 3, the second character is t[13].
                        int second = region.top * k + region.bottom;
                        output[region.left] = t[column];
                        output[region.left + 1] = t[second];
                     } else if (region.right == region.top) {
                        // When right equals top, both columns move back one modulo k; for example,
                        // with k 5, a depth of 0 becomes (0 + 5 - 1) % 5 = 4.
                        region.depth = (region.depth + k - 1) % k;
                        region.bottom = (region.bottom + k - 1) % k;
                        int first = region.right * k + region.depth;
                        int second = region.top * k + region.bottom;
                        output[region.left] = t[first];
                        output[region.left + 1] = t[second];
                     } else {
                        // Otherwise the columns are crossed: the first index pairs right with
                        // bottom, the second pairs top with depth.
                        int first = region.right * k + region.bottom;
                        int second = region.top * k + region.depth;
                        output[region.left] = t[first];
                        output[region.left + 1] = t[second];
                        int tailNext = scrambleStep + 45;
                        scramblePhase = tailNext % 128;
                        int tailParity = tailNext % 2;
                     }
                  }

                  region.left += 2;
               }
            }

            // The XOR is applied to every character after pair decoding, including the odd
            // trailing one.
            for (int i = 0; i < len; i++) {
               output[i] ^= 0x359a;
            }

            out[0] = new String(output);
            return;
         }

         // Reached only through break decode. The cause of an InvocationTargetException is thrown
         // in its place.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * metrics gives, in order, the start offset in scratch, the length, an amount subtracted from
    * every character, and a rotation count. When str is non-null, its bytes, in a charset named by
    * a decoded string, act as per-position flags in a running-difference step.
    */
   private static String decodeString(boolean clear, String str, int[] metrics) throws UnsupportedEncodingException {
      Object source = str;
      int baseParity = 2 % 2;
      int next = branchState + 103;
      branchStep = next % 128;
      int nextParity = next % 2;
      int index = 0;
      if (str != null) {
         char[] encoded = {};
         int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10;
         double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
         byte shift = (byte)(53 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
         Object[] out = new Object[1];
         decryptChars(encoded, length, shift, out);
         source = str.getBytes(((String)out[0]).intern());
      }

      // When str is null, bytes stays null and the running-difference step is skipped.
      byte[] bytes = (byte[])source;
      int count = metrics[0];
      int len = metrics[1];
      int dataRest = metrics[2];
      int degree = metrics[3];
      char[] data = new char[len];
      System.arraycopy(scratch, count, data, 0, len);
      if (bytes != null) {
         int flowNext = flowState + 91;
         flowStep = flowNext % 128;
         char[] dec;
         int i;
         int lastChar;
         // Counter parities pick the start index and the initial lastChar: either 0 and 0, or 1
         // with lastChar 0 or 1, in which case dec[0] stays '\0'.
         if (flowNext % 2 != 0) {
            int branchNext = branchState + 75;
            branchStep = branchNext % 128;
            if (branchNext % 2 == 0) {
               dec = new char[len];
               lastChar = 0;
               i = 1;
            } else {
               dec = new char[len];
               i = 1;
               lastChar = i;
            }
         } else {
            dec = new char[len];
            i = 0;
            lastChar = i;
         }

         for (; i < len; i++) {
            // Each char is twice the source char plus the flag minus the previous result; for
            // example, data 3, flag 1 and previous 2 give 6 + 1 - 2 = 5.
            if (bytes[i] == 1) {
               dec[i] = (char)((data[i] << 1) + 1 - lastChar);
            } else {
               dec[i] = (char)((data[i] << 1) - lastChar);
            }
            lastChar = dec[i];
         }

         data = dec;
      }

      if (degree > 0) {
         int rotateNext = branchState + 63;
         branchStep = rotateNext % 128;
         int rotateParity = rotateNext % 2;
         flowStep = (flowState + 73) % 128;
         char[] copy = new char[len];
         System.arraycopy(data, 0, copy, 0, len);
         // Rotates left by degree; for example, with len 5 and degree 2, "abcde" becomes "cdeab".
         int split = len - degree;
         System.arraycopy(copy, 0, data, split, degree);
         System.arraycopy(copy, degree, data, 0, split);
      }

      // clear reverses the whole array, so callers pass negated platform checks to control
      // reversal.
      if (clear) {
         char[] reversed = new char[len];
         for (int i = 0; i < len; i++) {
            reversed[i] = data[len - i - 1];
         }

         data = reversed;
      }

      if (dataRest > 0) {
         for (; index < len; index++) {
            flowState = (flowStep + 31) % 128;
            // Uses metrics[2] directly, which is the same value as dataRest.
            data[index] -= metrics[2];
         }
      }

      return new String(data);
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

   static {
      branchState = 1;
      initTables();
      scratch = new char[]{};
      // branchStep still holds its default 0 here, so next is 107, which is odd, and class
      // initialization finishes without the NullPointerException.
      int next = branchStep + 107;
      branchState = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
   }
}
