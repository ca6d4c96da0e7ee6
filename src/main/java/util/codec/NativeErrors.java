/*
 * Turns native error objects, reached through the native methods registered at class load, into
 * Java Throwables built by a chain of four factories. errorAt fetches the current native error and
 * checks its code against the one asked for. If they match, readError walks the error and its
 * nested children recursively, reading the count, code, source, detail, flags and message.
 * Otherwise it builds a plain throwable from readString. concatWithSuffix and readError also
 * append text produced by decode, which reads the static tables filled by initTables. The static
 * block therefore runs initTables before anything else.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Native;
import com.sun.jna.ptr.IntByReference;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class NativeErrors {
   private static int decodeParity;
   private static int decodeCounter = 1;
   /**
    * Byte table read by decode, filled in initTables; each entry is XORed with a fixed key before
    * use.
    */
   private static byte[] encodedBytes;
   private static int charBase;
   private static int stepKey;
   private static int indexBase;
   private static int flowCounter = 1;
   private static short[] encodedShorts;
   /**
    * Shared factory that both readError and errorAt use to build every Throwable.
    */
   private static final ExceptionFactory2 DynamicTypeRegistry;
   private static int flowParity;

   static {
      // The tables must be filled before any decode call, so this runs before registration and
      // factory setup.
      initTables();
      Native.register(NativeErrors.class, NativeLoader.library);
      ErrorFactory errorFactory = new ErrorFactory();
      ExceptionFactory exceptionFactory = new ExceptionFactory();
      StackThrowableFactory stackFactory = new StackThrowableFactory();
      NativeExceptionFactory nativeFactory = new NativeExceptionFactory();
      // The four factories are handed to the chain in this fixed order: error, exception,
      // stack-throwable, native.
      DynamicTypeRegistry = new ChainedExceptionFactory(
         new ExceptionFactory2[]{errorFactory, exceptionFactory, stackFactory, nativeFactory});
      // The counter updates throughout this class only obscure the control flow.
      int next = flowCounter + 11;
      flowParity = next % 128;
      int parity = next % 2;
   }

   /**
    * Recursively converts one native error; the NULL handle yields null, so a missing child
    * produces a null entry rather than a throwable.
    */
   private static Throwable readError(PointerRef3 error) {
      int zero = 2 % 2;
      if (PointerRef3.NULL.equals(error)) {
         return null;
      }

      IntByReference countRef = new IntByReference();
      // The child count comes from the IntByReference overload of c.
      int count = (NativeChecks.isNegative(c(error, countRef)) ? null : Integer.valueOf(countRef.getValue())).intValue();
      ArrayList causes;
      // With zero children the factory receives a null list, not an empty one, so factories see no
      // causes at all.
      if (count == 0) {
         causes = null;
      } else {
         causes = new ArrayList<>(count);
      }

      // Each child handle is fetched by index and released in a finally block after its own
      // recursive conversion, so child handles are freed even when that conversion throws.
      for (int index = 0; index < count; index++) {
         NormeRix childRef = new NormeRix(0);
         PointerRef3 child;
         if (!NativeChecks.isNegative(a(error, index, childRef))) {
            child = childRef.getHandle();
         } else {
            int next = flowParity + 79;
            flowCounter = next % 128;
            int parity = next % 2;
            child = null;
         }

         if (!PointerRef3.NULL.equals(child)) {
            int next = flowParity + 65;
            flowCounter = next % 128;
            int parity = next % 2;
            try {
               causes.add(readError(child));
            } finally {
               NormeRix2.release(child);
            }
         }
      }

      ExceptionFactory2 factory = DynamicTypeRegistry;
      IntByReference codeRef = new IntByReference();
      int code;
      // Each field falls back on a failing status: code to 0, source, detail and message to the
      // empty string, and flags to 0.
      if (!NativeChecks.isNegative(a(error, codeRef))) {
         code = codeRef.getValue();
      } else {
         int next = flowCounter + 69;
         flowParity = next % 128;
         int parity = next % 2;
         code = 0;
      }

      HandleRef sourceRef = new HandleRef(0);
      String source;
      // The string handle for source is released right after its value is read, even if the read
      // throws.
      if (NativeChecks.isNegative(b(error, sourceRef))) {
         source = "";
      } else {
         try {
            source = NativeBridgeKt.getStringValue(sourceRef.getHandle());
         } finally {
            NativeBridgeKt.releaseStringHandle(sourceRef.getHandle());
         }
      }

      HandleRef detailRef = new HandleRef(0);
      String detail;
      if (NativeChecks.isNegative(c(error, detailRef))) {
         int next = flowCounter + 13;
         flowParity = next % 128;
         int parity = next % 2;
         detail = "";
      } else {
         try {
            detail = NativeBridgeKt.getStringValue(detailRef.getHandle());
         } finally {
            NativeBridgeKt.releaseStringHandle(detailRef.getHandle());
         }
      }

      IntByReference flagsRef = new IntByReference();
      int flags = NativeChecks.isNegative(b(error, flagsRef)) ? 0 : flagsRef.getValue();
      HandleRef messageRef = new HandleRef(0);
      String message;
      if (!NativeChecks.isNegative(a(error, messageRef))) {
         try {
            message = NativeBridgeKt.getStringValue(messageRef.getHandle());
            // Only a non-empty message gets the decoded text appended; an empty native message
            // stays empty.
            if (message.length() != 0) {
               int next = flowCounter + 19;
               flowParity = next % 128;
               int parity = next % 2;
               // The decode arguments combine fixed constants with platform calls made on constant
               // inputs.
               int start = 1962400171 - Drawable.resolveOpacity(0, 0);
               int lengthKey = -60 - Color.blue(0);
               byte mask = (byte) Color.red(0);
               int seed = TextUtils.indexOf("", "", 0) + 1628607419;
               short shift = (short) TextUtils.getCapsMode("", 0, 0);
               Object[] decoded = new Object[1];
               decode(start, lengthKey, mask, seed, shift, decoded);
               message = message.concat(((String) decoded[0]).intern());
            }
         } finally {
            NativeBridgeKt.releaseStringHandle(messageRef.getHandle());
         }
      } else {
         message = "";
      }

      // The factory receives everything gathered above, with causes in native index order.
      return factory.create(code, source, detail, flags, message, causes);
   }

   /**
    * Returns the native text for an error code, reading it from a string handle that is released
    * in the finally block even if the read throws.
    */
   public static String readString(int code) {
      int zero = 2 % 2;
      HandleRef ref = new HandleRef(0);
      if (!NativeChecks.isNegative(a(code, ref))) {
         try {
            return NativeBridgeKt.getStringValue(ref.getHandle());
         } finally {
            NativeBridgeKt.releaseStringHandle(ref.getHandle());
         }
      }

      int current = flowParity;
      int next = current + 97;
      flowCounter = next % 128;
      if (next % 2 == 0) {
         throw null;
      }

      current += 123;
      flowCounter = current % 128;
      int parity = current % 2;
      return "";
   }

   /**
    * Returns prefix alone unless suffix is non-null and non-empty; otherwise it returns prefix +
    * system property + middle + decoded joiner + suffix. For example, prefix "a" with suffix "" or
    * null gives "a", and middle is ignored.
    */
   public static String concatWithSuffix(String prefix, String middle, String suffix) {
      int zero = 2 % 2;
      StringBuilder builder = new StringBuilder().append(prefix);
      String tail = "";
      if (suffix != null) {
         int next = flowCounter + 29;
         flowParity = next % 128;
         int parity = next % 2;
         if (suffix.equals("")) {
            int emptyNext = flowParity + 75;
            flowCounter = emptyNext % 128;
            int emptyParity = emptyNext % 2;
         } else {
            StringBuilder tailBuilder = new StringBuilder();
            int start = ExpandableListView.getPackedPositionGroup(0L) + 1962400157;
            int lengthKey = View.combineMeasuredStates(0, 0) - 83;
            float minVolume = AudioTrack.getMinVolume();
            byte mask = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int seed = 1628607495 + (KeyEvent.getMaxKeyCode() >> 16);
            long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
            short shift = (short) (-1 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1));
            Object[] propertyName = new Object[1];
            decode(start, lengthKey, mask, seed, shift, propertyName);
            // The property name itself comes from decode; if the property is absent, StringBuilder
            // appends the text null.
            StringBuilder withProperty = tailBuilder.append(System.getProperty(((String) propertyName[0]).intern()))
               .append(middle);
            int joinStart = KeyEvent.getDeadChar(0, 0) + 1962400170;
            int joinLengthKey = Color.red(0) - 95;
            byte joinMask = (byte) (-1 - MotionEvent.axisFromString(""));
            int joinSeed = TextUtils.lastIndexOf("", '0', 0, 0) + 1628607446;
            short joinShift = (short) (TextUtils.lastIndexOf("", '0', 0) + 1);
            Object[] joiner = new Object[1];
            decode(joinStart, joinLengthKey, joinMask, joinSeed, joinShift, joiner);
            tail = withProperty.append(((String) joiner[0]).intern()).append(suffix).toString();
         }
      }

      return builder.append(tail).toString();
   }

   /**
    * Builds a Throwable for a negative status code. The current native error is fetched first, and
    * it is used in full only if its own code equals the one given.
    */
   public static Throwable errorAt(int code) {
      int zero = 2 % 2;
      // Stays 0 if the code query fails; since code is negative here, 0 never matches, so the
      // plain path is taken.
      int lastCode = 0;
      NormeRix ref = new NormeRix(0);
      a(ref);
      PointerRef3 error = ref.getHandle();
      Throwable result;
      if (code < 0) {
         try {
            IntByReference codeRef = new IntByReference();
            if (!NativeChecks.isNegative(a(error, codeRef))) {
               lastCode = codeRef.getValue();
               int next = flowParity + 109;
               flowCounter = next % 128;
               int parity = next % 2;
            }

            // Example: code -5 with a native error code of -5 goes through readError for full
            // detail; a native code of -3 instead gives create(-5, readString(-5), null, 0, null,
            // null).
            result = lastCode != code
               ? DynamicTypeRegistry.create(code, readString(code), null, 0, null, null)
               : readError(error);
         } catch (Throwable thrown) {
            // On an exception the error handle is freed here and the exception is rethrown, so the
            // release at the end is skipped and the handle is freed exactly once.
            if (!PointerRef3.NULL.equals(error)) {
               a(error);
               int next = flowCounter + 51;
               flowParity = next % 128;
               int parity = next % 2;
            }

            throw thrown;
         }
      } else {
         int next = flowCounter + 83;
         flowParity = next % 128;
         int parity = next % 2;
         result = null;
         if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
         }
      }

      // Normal exit path: the fetched error handle is freed whichever result was chosen.
      if (!PointerRef3.NULL.equals(error)) {
         a(error);
      }

      return result;
   }

   // Decodes a hidden string from the encoded tables into out[0].
   private static void decode(int start, int lengthKey, byte mask, int seed, short shift, Object[] out) {
      try {
         int zero = 2 % 2;
         DecodeState state = new DecodeState();
         StringBuilder builder = new StringBuilder();
         // Method objects are looked up reflectively once and cached in ReflectionCache.methods
         // under integer keys. The class is loaded through ReflectionCache.loadClass with
         // arguments built from platform calls on constant inputs.
         int base = charBase;
         Object[] lengthArgs = new Object[2];
         lengthArgs[1] = base;
         lengthArgs[0] = lengthKey;
         Object lengthMethod = ReflectionCache.methods.get(2058506984);
         if (lengthMethod == null) {
            int priority = android.os.Process.getThreadPriority(0) + 20 >> 6;
            long threadTime = SystemClock.currentThreadTimeMillis();
            lengthMethod = ((Class) ReflectionCache.loadClass(priority,
                  (char) (54146 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                  (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11))
               .getMethod("w", int.class, int.class);
            ReflectionCache.methods.put(2058506984, lengthMethod);
         }

         // A returned length of -1 means the length must be read from the tables instead.
         int length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
         int fromTable;
         if (length == -1) {
            fromTable = 1;
         } else {
            fromTable = 0;
         }

         if (fromTable != 0) {
            int next = decodeCounter + 35;
            decodeParity = next % 128;
            if (next % 2 != 0) {
               ((Object) null).hashCode();
               throw null;
            }

            // The byte table passes through the reflective "u" method entry by entry; the result
            // is kept only in the local variable.
            byte[] table = encodedBytes;
            if (table != null) {
               int tableLength = table.length;
               byte[] converted = new byte[tableLength];
               for (int position = 0; position < tableLength; position++) {
                  byte value = table[position];
                  Object[] byteArgs = {(int) value};
                  Object byteMethod = ReflectionCache.methods.get(-61551009);
                  if (byteMethod == null) {
                     byteMethod = ((Class) ReflectionCache.loadClass(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                           (char) (54144 - TextUtils.indexOf("", '0')),
                           (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11))
                        .getMethod("u", int.class);
                     ReflectionCache.methods.put(-61551009, byteMethod);
                  }

                  converted[position] = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
               }

               table = converted;
            }

            if (table != null) {
               byte[] source = encodedBytes;
               int offset = indexBase;
               Object[] indexArgs = new Object[2];
               indexArgs[1] = offset;
               indexArgs[0] = start;
               // Shares its cache key with the length lookup above, so both resolve to the same
               // cached "w" method.
               Object indexMethod = ReflectionCache.methods.get(2058506984);
               if (indexMethod == null) {
                  indexMethod = ((Class) ReflectionCache.loadClass(-1 - ExpandableListView.getPackedPositionChild(0L),
                        (char) (54145 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                        11 - View.combineMeasuredStates(0, 0)))
                     .getMethod("w", int.class, int.class);
                  ReflectionCache.methods.put(2058506984, indexMethod);
               }

               int tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
               // When the byte table exists the length comes from one byte of it; otherwise from
               // the short table. In both cases the stored entry and the base are unmasked with
               // the fixed XOR key.
               length = (byte) ((byte) (int) (source[tableIndex] ^ 0xd9ea148632bc2c2eL)
                  + (int) (charBase ^ 0xd9ea148632bc2c2eL));
            } else {
               length = (short) ((short) (int) (encodedShorts[start + (int) (indexBase ^ 0xd9ea148632bc2c2eL)]
                  ^ 0xd9ea148632bc2c2eL) + (int) (charBase ^ 0xd9ea148632bc2c2eL));
            }
         }

         // A length of zero or less skips decoding, and out[0] receives an empty string.
         if (length > 0) {
            int position = start + length - 2 + (int) (indexBase ^ 0xd9ea148632bc2c2eL);
            int extra;
            if (fromTable != 0) {
               int next = decodeParity + 113;
               decodeCounter = next % 128;
               int parity = next % 2;
               extra = 1;
            } else {
               extra = 0;
            }

            // The table is read backwards from this index, one entry per character.
            state.index = position + extra;
            int key = stepKey;
            Object[] stepArgs = new Object[4];
            stepArgs[3] = builder;
            stepArgs[2] = key;
            stepArgs[1] = seed;
            stepArgs[0] = state;
            Object stepMethod = ReflectionCache.methods.get(-1195372153);
            if (stepMethod == null) {
               stepMethod = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0),
                     (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 54145),
                     KeyEvent.keyCodeFromString("") + 11))
                  .getMethod("v", Object.class, int.class, int.class, Object.class);
               ReflectionCache.methods.put(-1195372153, stepMethod);
            }

            // The first character comes from the reflective "v" step, which is given the state,
            // seed, key and builder; the returned builder then gets state.current appended.
            Object appended = ((Method) stepMethod).invoke(null, stepArgs);
            ((StringBuilder) appended).append(state.current);
            state.previous = state.current;
            byte[] table = encodedBytes;
            if (table != null) {
               int tableLength = table.length;
               byte[] converted = new byte[tableLength];
               int next = decodeParity + 103;
               decodeCounter = next % 128;
               int parity = next % 2;
               int slot = 0;
               while (slot < tableLength) {
                  int step = decodeCounter + 97;
                  decodeParity = step % 128;
                  if (step % 2 != 0) {
                     converted[slot] = (byte) (int) (table[slot] * -2744358456319529938L);
                     continue;
                  }

                  converted[slot] = (byte) (int) (table[slot] ^ 0xd9ea148632bc2c2eL);
                  slot++;
               }

               table = converted;
            }

            // Chooses between the byte and short tables for the loop: bytes when a byte table
            // exists, otherwise shorts.
            int useBytes = table != null ? 1 : 0;
            state.position = 1;
            // Each later character is a running sum: the previous character plus the unmasked
            // entry, shifted by shift and XORed with mask. With the first character this gives
            // length characters in total.
            while (state.position < length) {
               if (useBytes != 0) {
                  byte value = (byte) (int) (encodedBytes[state.index--] ^ 0xd9ea148632bc2c2eL);
                  state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
               } else {
                  short value = (short) (int) (encodedShorts[state.index--] ^ 0xd9ea148632bc2c2eL);
                  state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
               }

               builder.append(state.current);
               state.previous = state.current;
               state.position++;
            }
         }

         out[0] = builder.toString();
      } catch (Throwable thrown) {
         Throwable cause = thrown.getCause();
         if (cause != null) {
            throw sneakyThrow(cause);
         }

         throw sneakyThrow(thrown);
      }
   }

   /**
    * Must run before any decode call; the static block calls it first.
    */
   static void initTables() {
      indexBase = -1179383219;
      charBase = 851192911;
      stepKey = -1403961269;
      encodedBytes = new byte[]{45, -43, 61, -63, 63, -33, 37, -36, 107, -25, -39, 43, -45, -56, -13, 46, 46, 35, -107, 44, 44, -63, -48, 122, -101, 38, 44, -61, 47, 125, -107, -63, 35, -37, 61, -35, 96, -108, -39, 97, -110, -40, 7, 11, -35, 46, 46, 35, 46, 46, 46, 46, 46};
   }

   /**
    * Native overloads, as the code uses them: a(int, HandleRef) gives the text for a code;
    * a(error, int, NormeRix) gives the child at an index; a(error, IntByReference) gives the code;
    * a(error, HandleRef) gives the message; a(NormeRix) fetches the current error; a(error) frees
    * it. b gives the flags and the source, and c gives the child count and the detail.
    */
   private static native int a(int code, HandleRef out);

   private static native int a(PointerRef3 error, int index, NormeRix out);

   private static native int a(PointerRef3 error, IntByReference out);

   private static native int a(PointerRef3 error, HandleRef out);

   private static native void a(NormeRix out);

   private static native void a(PointerRef3 error);

   private static native int b(PointerRef3 error, IntByReference out);

   private static native int b(PointerRef3 error, HandleRef out);

   private static native int c(PointerRef3 error, IntByReference out);

   private static native int c(PointerRef3 error, HandleRef out);

   /**
    * The unchecked generic cast is erased, so any throwable, checked or not, is thrown as is. The
    * RuntimeException return type lets callers write throw sneakyThrow(x).
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
