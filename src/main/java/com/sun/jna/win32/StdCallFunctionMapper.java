/*
 * Maps a Java interface method to an exported native symbol by trying decorated names in turn.
 * getFunctionName sums the native stack size of each parameter through getArgumentNativeStackSize,
 * then appends a one-character decoded string and that total to the method name and asks the
 * library for the symbol. If that lookup fails it retries with another decoded character in front,
 * and if that also fails it keeps the plain method name. decode produces these strings by walking
 * copied key arrays with indices from methods looked up reflectively and cached in
 * ReflectionCache.methodCache.
 */
package com.sun.jna.win32;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.FunctionMapper;
import com.sun.jna.Native;
import com.sun.jna.NativeLibrary;
import com.sun.jna.NativeMapped;
import com.sun.jna.NativeMappedConverter;

import java.lang.reflect.Method;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

public class StdCallFunctionMapper implements FunctionMapper {
   private static int flowCounterA;
   private static int flowCounterB = 1;
   /**
    * These three static keys are each XORed with the same 64-bit constant in decode, and the
    * results are folded into every output character.
    */
   private static int hashKey = -166967874;
   private static char charKey = '\uc595';
   private static long longKey = -1881291483650439746L;
   private static int lastIndex;
   private static int callIndex = 1;

   /**
    * A NativeMapped type is measured by the native type its converter reports; an array counts as
    * one pointer, and any other type is sized by Native.getNativeSize.
    */
   protected int getArgumentNativeStackSize(Class<?> argType) {
      try {
         int zero = 2 % 2;
         int step = StdCallFunctionMapper.callIndex + 77;
         lastIndex = step % 128;
         if (step % 2 != 0) {
            NativeMapped.class.isAssignableFrom(argType);
            ((Object)null).hashCode();
            throw null;
         }
         if (NativeMapped.class.isAssignableFrom(argType)) {
            argType = NativeMappedConverter.getInstance(argType).nativeType();
         }
         if (!argType.isArray()) {
            int nativeSize;
            try {
               nativeSize = Native.getNativeSize(argType);
            } catch (IllegalArgumentException e) {
               char[] encoded = {};
               char[] stateA = {};
               int increment = 1954133265 + Color.argb(0, 0, 0, 0);
               char[] stateB = {};
               char mask = (char)(-16713463 - Color.rgb(0, 0, 0));
               Object[] out = new Object[1];
               decode(encoded, stateA, increment, stateB, mask, out);
               String prefix = ((String)out[0]).intern();
               String message = new StringBuilder(prefix).append(argType).toString();
               try {
                  Object[] args = {message};
                  throw (Throwable)IllegalArgumentException.class.getDeclaredConstructor(String.class)
                        .newInstance(args);
               } catch (Throwable thrown) {
                  Throwable cause = thrown.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw thrown;
               }
            }
            int nextStep = lastIndex + 25;
            StdCallFunctionMapper.callIndex = nextStep % 128;
            int parity = nextStep % 2;
            return nativeSize;
         }
         // An array argument is passed as a pointer, so it takes Native.POINTER_SIZE bytes.
         return Native.POINTER_SIZE;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public String getFunctionName(NativeLibrary library, Method method) {
      int zero = 2 % 2;
      String name = method.getName();
      Class[] params = method.getParameterTypes();
      int count = params.length;
      int stackSize = 0;
      // The total is the sum of per-parameter sizes: an int and an array on a 32-bit platform give
      // 4 + 4 = 8, and a method with no parameters gives 0.
      for (int index = 0; index < count; index++) {
         int step = lastIndex + 107;
         StdCallFunctionMapper.callIndex = step % 128;
         int parity = step % 2;
         stackSize += this.getArgumentNativeStackSize(params[index]);
      }
      StringBuilder builder = new StringBuilder().append(name);
      char[] encoded = {'\udb6a'};
      char[] stateA = {};
      int increment = TextUtils.getOffsetBefore("", 0) - 1834856169;
      char[] stateB = {};
      char mask = (char)(KeyEvent.normalizeMetaState(0) + 33860);
      Object[] out = new Object[1];
      decode(encoded, stateA, increment, stateB, mask, out);
      // The candidate name is the method name, one decoded character, then the stack total.
      String decorated = builder.append(((String)out[0]).intern()).append(stackSize).toString();
      try {
         // getFunction throws UnsatisfiedLinkError when the symbol is absent; on success the name
         // of the function it found is returned.
         name = library.getFunction(decorated, 63).getName();
      } catch (UnsatisfiedLinkError e) {
         try {
            // The second attempt puts one more decoded character in front of the decorated name;
            // if this also fails, the name from getName is left as it is.
            StringBuilder prefixed = new StringBuilder();
            char[] prefixEncoded = {'\u3066'};
            char[] prefixStateA = {};
            int prefixIncrement = -1470949146 - (ViewConfiguration.getLongPressTimeout() >> 16);
            char[] prefixStateB = {};
            char prefixMask = (char)(20780 - TextUtils.indexOf("", "", 0, 0));
            Object[] prefixOut = new Object[1];
            decode(prefixEncoded, prefixStateA, prefixIncrement, prefixStateB, prefixMask, prefixOut);
            name = library.getFunction(prefixed.append(((String)prefixOut[0]).intern()).append(decorated).toString(), 63)
                  .getName();
         } catch (UnsatisfiedLinkError ignored) {
            // Keep the undecorated name.
         }
      }
      int step = lastIndex + 101;
      StdCallFunctionMapper.callIndex = step % 128;
      int parity = step % 2;
      return name;
   }

   // Decodes an obfuscated string and stores it in out[0].
   private static void decode(char[] encoded, char[] stateA, int increment, char[] stateB, char mask, Object[] out) {
      try {
         int zero = 2 % 2;
         ColorCode code = new ColorCode();
         // Both key arrays are copied so the caller's arrays stay untouched; keysA[0] is then
         // XORed with mask and keysB[2] is shifted by increment.
         int lengthA = stateA.length;
         char[] keysA = new char[lengthA];
         int lengthB = stateB.length;
         char[] keysB = new char[lengthB];
         System.arraycopy(stateA, 0, keysA, 0, lengthA);
         System.arraycopy(stateB, 0, keysB, 0, lengthB);
         keysA[0] ^= mask;
         keysB[2] += (char)increment;
         int length = encoded.length;
         char[] decoded = new char[length];
         code.channel = 0;
         // Each pass decodes encoded[code.channel]: two cached methods derive indices from code, a
         // third receives code and two ints with its result discarded, and a fourth mixes values
         // for keysB, so each character depends on state left by the ones before it.
         while (code.channel < length) {
            int step = flowCounterA + 61;
            flowCounterB = step % 128;
            int parity = step % 2;
            Throwable failure;
            round: {
               int firstIndex;
               int secondIndex;
               try {
                  Object[] args = {code};
                  Object method = ReflectionCache.methodCache.get(-1010293658);
                  if (method == null) {
                     method = ((Class)ReflectionCache.loadClass(ViewConfiguration.getTouchSlop() >> 8,
                           (char)(54145 - View.resolveSizeAndState(0, 0, 0)),
                           11 - (ViewConfiguration.getScrollBarSize() >> 8))).getMethod("", Object.class);
                     ReflectionCache.methodCache.put(-1010293658, method);
                  }
                  firstIndex = (Integer)((Method)method).invoke(null, args);
                  Object[] nextArgs = {code};
                  Object nextMethod = ReflectionCache.methodCache.get(-1221644571);
                  if (nextMethod == null) {
                     nextMethod = ((Class)ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                           (char)((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                           11 - (ViewConfiguration.getJumpTapTimeout() >> 16))).getMethod("", Object.class);
                     ReflectionCache.methodCache.put(-1221644571, nextMethod);
                  }
                  secondIndex = (Integer)((Method)nextMethod).invoke(null, nextArgs);
               } catch (Throwable e) {
                  failure = e;
                  break round;
               }
               // keysA is read at channel modulo 4, so its first four positions are used in
               // rotation.
               int scaled = keysA[code.channel % 4] * 32718;
               char selected = keysB[firstIndex];
               try {
                  Object[] args = new Object[3];
                  args[2] = (int)selected;
                  args[1] = scaled;
                  args[0] = code;
                  Object method = ReflectionCache.methodCache.get(2000121538);
                  if (method == null) {
                     int resolveOpacity = Drawable.resolveOpacity(0, 0);
                     char base = (char)(KeyEvent.getDeadChar(0, 0) + 54145);
                     long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                     method = ((Class)ReflectionCache.loadClass(resolveOpacity, base,
                           10 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                           .getMethod("", Object.class, int.class, int.class);
                     ReflectionCache.methodCache.put(2000121538, method);
                  }
                  ((Method)method).invoke(null, args);
               } catch (Throwable e) {
                  failure = e;
                  break round;
               }
               int nextScaled = keysA[secondIndex] * 32718;
               char nextSelected = keysB[firstIndex];
               char mixed;
               try {
                  Object[] args = new Object[2];
                  args[1] = (int)nextSelected;
                  args[0] = nextScaled;
                  Object method = ReflectionCache.methodCache.get(600798867);
                  if (method == null) {
                     long uptimeMillis = SystemClock.uptimeMillis();
                     method = ((Class)ReflectionCache.loadClass(1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                           (char)(54145 - Color.alpha(0)), ExpandableListView.getPackedPositionGroup(0L) + 11))
                           .getMethod("", int.class, int.class);
                     ReflectionCache.methodCache.put(600798867, method);
                  }
                  mixed = (Character)((Method)method).invoke(null, args);
               } catch (Throwable e) {
                  failure = e;
                  break round;
               }
               // The mixed value and code.tag are written back at secondIndex, which carries this
               // step's state into later characters.
               keysB[secondIndex] = mixed;
               keysA[secondIndex] = code.tag;
               int position = code.channel;
               char source = encoded[code.channel];
               // The output character is the XOR of the updated keysA entry, the source character
               // and the three derived static keys, truncated to 16 bits by the char cast.
               decoded[position] = (char)(int)(keysA[secondIndex] ^ source ^ (StdCallFunctionMapper.longKey ^ 0xe5e44f5cf60c45beL)
                     ^ (int)(hashKey ^ 0xe5e44f5cf60c45beL)
                     ^ (char)(int)(StdCallFunctionMapper.charKey ^ 0xe5e44f5cf60c45beL));
               code.channel++;
               continue;
            }
            // A reflective failure arrives wrapped, so its cause is thrown when present and the
            // wrapper otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
               throw cause;
            }
            throw failure;
         }
         String result = new String(decoded);
         int step = flowCounterB + 113;
         flowCounterA = step % 128;
         int parity = step % 2;
         out[0] = result;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so the original throwable propagates unchanged and no
      // RuntimeException is ever returned.
      throw (T)thrown;
   }
}
