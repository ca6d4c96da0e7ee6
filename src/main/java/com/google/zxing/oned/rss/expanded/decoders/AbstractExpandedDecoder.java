/*
 * Picks and builds the decoder for an RSS Expanded payload by reading the leading bits of the
 * information BitArray, and keeps that array plus a GeneralAppIdDecoder built over it for
 * subclasses to use in parseInformation. createDecoder tests bit 1, then bit 2, then reads
 * prefixes of growing width (4, 5 and 7 bits from position 1) until one matches a known encodation
 * method. The seven-bit cases, and the rejection path, get their strings from k, which fills an
 * output char array step by step through helper methods looked up reflectively and cached in
 * ReflectionCache. The static counters f, i, $10 and $11 are advanced modulo 128 by the accessors,
 * createDecoder and k, and are shared by every instance and thread.
 */
package com.google.zxing.oned.rss.expanded.decoders;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

import java.lang.reflect.Method;

import util.codec.ColorCode;
import util.codec.ReflectionCache;

/**
 * Subclasses supply parseInformation; the constructor is package-private, so instances come from
 * createDecoder or subclasses in this package.
 */
public abstract class AbstractExpandedDecoder {
   /**
    * $10 and $11 form a counter pair used only inside k, each stored modulo 128.
    */
   private static int $10;
   private static int $11 = 1;
   /**
    * b, c and d enter k's output step, each XORed with the same 64-bit mask before use.
    */
   private static int b = 1619659687;
   private static long c = -1881291483650439746L;
   private static char d = '\u45be';
   /**
    * f and i form the counter pair advanced by the accessors and createDecoder, each stored modulo
    * 128.
    */
   private static int f = 1;
   private static int i;
   /**
    * The raw payload bits; getInformation hands out this same reference.
    */
   private final BitArray e;
   /**
    * Built once over the same BitArray as e, so both accessors work on identical bits.
    */
   private final GeneralAppIdDecoder a;

   AbstractExpandedDecoder(BitArray information) {
      this.e = information;
      this.a = new GeneralAppIdDecoder(information);
   }

   protected final BitArray getInformation() {
      // Apart from returning e, the arithmetic here only updates the shared counters i and f; the
      // parity values are local and discarded.
      int ignored = 2 % 2;
      int counter = f + 31;
      int next = AbstractExpandedDecoder.i = counter % 128;
      int parity = counter % 2;
      BitArray bits = this.e;
      int counter2 = next + 33;
      f = counter2 % 128;
      int parity2 = counter2 % 2;
      return bits;
   }

   protected final GeneralAppIdDecoder getGeneralDecoder() {
      int ignored = 2 % 2;
      int counter = AbstractExpandedDecoder.i + 43;
      int next = f = counter % 128;
      int parity = counter % 2;
      // The same GeneralAppIdDecoder instance is returned on every call rather than a new one.
      GeneralAppIdDecoder appIdDecoder = this.a;
      int counter2 = next + 43;
      AbstractExpandedDecoder.i = counter2 % 128;
      if (counter2 % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return appIdDecoder;
   }

   /**
    * Each subclass turns the bits into the decoded element string, reporting absent or malformed
    * data through the declared checked exceptions.
    */
   public abstract String parseInformation() throws NotFoundException, FormatException;

   /**
    * Selects the subclass from the payload prefix and passes the same BitArray to it, so the
    * returned decoder reads the bits the prefix was taken from.
    */
   public static AbstractExpandedDecoder createDecoder(BitArray information) {
      int ignored = 2 % 2;
      int counter = AbstractExpandedDecoder.i + 111;
      f = counter % 128;
      int parity = counter % 2;
      // A set bit 1 alone chooses AI01AndOtherAIs; no wider prefix is read in that case.
      if(information.get(1)) {
         return new AI01AndOtherAIs(information);
      } else if(!information.get(2)) {
         return new AnyAIDecoder(information);
      } else {
         // Here bit 1 is clear and bit 2 set, so reading bits 1 to 4 most significant first gives
         // 01xx, a value from 4 to 7; 4 and 5 map to fixed decoders, and 6 or 7 fall through.
         int fourBitEncodationMethod = GeneralAppIdDecoder.extractNumericValueFromBitArray(information, 1, 4);
         switch(fourBitEncodationMethod) {
         case 4:
            return new AI013103decoder(information);
         case 5:
            return new AI01320xDecoder(information);
         default:
            // Reached for four-bit values 6 or 7, so the five-bit read gives 0110x or 0111x, a
            // value from 12 to 15.
            int fiveBitEncodationMethod = GeneralAppIdDecoder.extractNumericValueFromBitArray(information, 1, 5);
            switch(fiveBitEncodationMethod) {
            case 12:
               return new AI01392xDecoder(information);
            default:
               // Whether 90 or 13 is the value that selects AI01393xDecoder depends on the parity
               // of i + 81; the same sum also becomes the new f.
               int counter2 = AbstractExpandedDecoder.i + 81;
               f = counter2 % 128;
               if (counter2 % 2 == 0 ? fiveBitEncodationMethod == 90 : fiveBitEncodationMethod == 13) {
                  return new AI01393xDecoder(information);
               }
               // For five-bit values 14 and 15 (01110, 01111) the seven-bit read gives 0111xxx,
               // which is 56 to 63, the cases listed below; any other value reaching here goes to
               // default.
               int sevenBitEncodationMethod = GeneralAppIdDecoder.extractNumericValueFromBitArray(information, 1, 7);
               switch(sevenBitEncodationMethod) {
               // Cases 56 to 63 all build AI013x0x1xDecoder from two strings made by k; only k's
               // arguments differ, and each pair of neighbouring cases shares the same second
               // input array.
               case 56: {
                  char[] firstInput = {};
                  char[] firstKey = {};
                  // The offset and seed are computed from constants combined with platform calls,
                  // and k folds them into its working copies before decoding.
                  int firstOffset = -1340757478 - Color.green(0);
                  char[] firstTable = {};
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  char firstSeed = (char) (25953
                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                  Object[] firstResult = new Object[1];
                  // k returns void and writes its string into firstResult[0], so the one-element
                  // array serves as the result slot.
                  k(firstInput, firstKey, firstOffset, firstTable, firstSeed, firstResult);
                  // intern hands back the pooled canonical instance, so equal strings from
                  // repeated calls share one object.
                  String firstAi = ((String) firstResult[0]).intern();
                  char[] secondInput = {'\u3412', '\u6df1'};
                  char[] secondKey = {};
                  int secondOffset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                  char[] secondTable = {};
                  char secondSeed = (char) (13162 - View.MeasureSpec.getMode(0));
                  Object[] secondResult = new Object[1];
                  // The second string is produced the same way from a two-char input, and both
                  // strings go to the decoder constructor in order.
                  k(secondInput, secondKey, secondOffset, secondTable, secondSeed, secondResult);
                  String secondAi = ((String) secondResult[0]).intern();
                  return new AI013x0x1xDecoder(information, firstAi, secondAi);
               }
               case 57: {
                  char[] firstInput = {};
                  char[] firstKey = {};
                  int firstOffset = -1641802707 + (ViewConfiguration.getTapTimeout() >> 16);
                  char[] firstTable = {};
                  char firstSeed = (char) (229 - TextUtils.getOffsetBefore("", 0));
                  Object[] firstResult = new Object[1];
                  k(firstInput, firstKey, firstOffset, firstTable, firstSeed, firstResult);
                  String firstAi = ((String) firstResult[0]).intern();
                  char[] secondInput = {'\u3412', '\u6df1'};
                  char[] secondKey = {};
                  float complexToFloat = TypedValue.complexToFloat(0);
                  int secondOffset = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                  char[] secondTable = {};
                  long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                  char secondSeed = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                        + 13161);
                  Object[] secondResult = new Object[1];
                  k(secondInput, secondKey, secondOffset, secondTable, secondSeed, secondResult);
                  String secondAi = ((String) secondResult[0]).intern();
                  return new AI013x0x1xDecoder(information, firstAi, secondAi);
               }
               case 58: {
                  char[] firstInput = {};
                  char[] firstKey = {};
                  int firstOffset = Gravity.getAbsoluteGravity(0, 0) - 1340757478;
                  char[] firstTable = {};
                  char firstSeed = (char) (25952 - Color.argb(0, 0, 0, 0));
                  Object[] firstResult = new Object[1];
                  k(firstInput, firstKey, firstOffset, firstTable, firstSeed, firstResult);
                  String firstAi = ((String) firstResult[0]).intern();
                  char[] secondInput = {'\u4676', '\ub54d'};
                  char[] secondKey = {};
                  long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                  int secondOffset = (currentThreadTimeMillis < -1L ? -1
                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1;
                  char[] secondTable = {};
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  char secondSeed = (char) (39345 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                  Object[] secondResult = new Object[1];
                  k(secondInput, secondKey, secondOffset, secondTable, secondSeed, secondResult);
                  String secondAi = ((String) secondResult[0]).intern();
                  return new AI013x0x1xDecoder(information, firstAi, secondAi);
               }
               case 59: {
                  char[] firstInput = {};
                  char[] firstKey = {};
                  long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                  int firstOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1641802708;
                  char[] firstTable = {};
                  float maxVolume = AudioTrack.getMaxVolume();
                  char firstSeed = (char) (230 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                  Object[] firstResult = new Object[1];
                  k(firstInput, firstKey, firstOffset, firstTable, firstSeed, firstResult);
                  String firstAi = ((String) firstResult[0]).intern();
                  char[] secondInput = {'\u4676', '\ub54d'};
                  char[] secondKey = {};
                  int secondOffset = ViewConfiguration.getFadingEdgeLength() >> 16;
                  char[] secondTable = {};
                  char secondSeed = (char) (39344 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                  Object[] secondResult = new Object[1];
                  k(secondInput, secondKey, secondOffset, secondTable, secondSeed, secondResult);
                  String secondAi = ((String) secondResult[0]).intern();
                  return new AI013x0x1xDecoder(information, firstAi, secondAi);
               }
               case 60: {
                  char[] firstInput = {};
                  char[] firstKey = {};
                  int firstOffset = View.MeasureSpec.getMode(0) - 1340757478;
                  char[] firstTable = {};
                  char firstSeed = (char) (25952 - (ViewConfiguration.getLongPressTimeout() >> 16));
                  Object[] firstResult = new Object[1];
                  k(firstInput, firstKey, firstOffset, firstTable, firstSeed, firstResult);
                  String firstAi = ((String) firstResult[0]).intern();
                  char[] secondInput = {'\u9556', '\u620c'};
                  char[] secondKey = {};
                  int secondOffset = -1 - TextUtils.lastIndexOf("", '0');
                  char[] secondTable = {};
                  char secondSeed = (char) (30769 - TextUtils.getOffsetBefore("", 0));
                  Object[] secondResult = new Object[1];
                  k(secondInput, secondKey, secondOffset, secondTable, secondSeed, secondResult);
                  String secondAi = ((String) secondResult[0]).intern();
                  return new AI013x0x1xDecoder(information, firstAi, secondAi);
               }
               case 61: {
                  char[] firstInput = {};
                  char[] firstKey = {};
                  float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  int firstOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                        - 1641802707;
                  char[] firstTable = {};
                  char firstSeed = (char) (Gravity.getAbsoluteGravity(0, 0) + 229);
                  Object[] firstResult = new Object[1];
                  k(firstInput, firstKey, firstOffset, firstTable, firstSeed, firstResult);
                  String firstAi = ((String) firstResult[0]).intern();
                  char[] secondInput = {'\u9556', '\u620c'};
                  char[] secondKey = {};
                  int secondOffset = Color.argb(0, 0, 0, 0);
                  char[] secondTable = {};
                  float maxVolume = AudioTrack.getMaxVolume();
                  char secondSeed = (char) (30770 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                  Object[] secondResult = new Object[1];
                  k(secondInput, secondKey, secondOffset, secondTable, secondSeed, secondResult);
                  String secondAi = ((String) secondResult[0]).intern();
                  return new AI013x0x1xDecoder(information, firstAi, secondAi);
               }
               case 62: {
                  char[] firstInput = {};
                  char[] firstKey = {};
                  int firstOffset = TextUtils.lastIndexOf("", '0', 0) - 1340757477;
                  char[] firstTable = {};
                  char firstSeed = (char) (25952 - (KeyEvent.getMaxKeyCode() >> 16));
                  Object[] firstResult = new Object[1];
                  k(firstInput, firstKey, firstOffset, firstTable, firstSeed, firstResult);
                  String firstAi = ((String) firstResult[0]).intern();
                  char[] secondInput = {'\u2d33', '\u23d5'};
                  char[] secondKey = {};
                  int secondOffset = ViewConfiguration.getFadingEdgeLength() >> 16;
                  char[] secondTable = {};
                  char secondSeed = (char) (Color.alpha(0) + 65089);
                  Object[] secondResult = new Object[1];
                  k(secondInput, secondKey, secondOffset, secondTable, secondSeed, secondResult);
                  String secondAi = ((String) secondResult[0]).intern();
                  return new AI013x0x1xDecoder(information, firstAi, secondAi);
               }
               case 63: {
                  char[] firstInput = {};
                  char[] firstKey = {};
                  int firstOffset = -1641802707 - View.MeasureSpec.makeMeasureSpec(0, 0);
                  char[] firstTable = {};
                  char firstSeed = (char) (229 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                  Object[] firstResult = new Object[1];
                  k(firstInput, firstKey, firstOffset, firstTable, firstSeed, firstResult);
                  String firstAi = ((String) firstResult[0]).intern();
                  char[] secondInput = {'\u2d33', '\u23d5'};
                  char[] secondKey = {};
                  int secondOffset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                  char[] secondTable = {};
                  char secondSeed = (char) (65089 - TextUtils.getOffsetAfter("", 0));
                  Object[] secondResult = new Object[1];
                  k(secondInput, secondKey, secondOffset, secondTable, secondSeed, secondResult);
                  String secondAi = ((String) secondResult[0]).intern();
                  return new AI013x0x1xDecoder(information, firstAi, secondAi);
               }
               // Any other seven-bit value is rejected: a message from k is joined with the
               // BitArray's string form and thrown as IllegalStateException, which is unchecked
               // and so absent from the signature.
               default: {
                  char[] messageInput = {};
                  char[] messageKey = {};
                  long uptimeMillis = SystemClock.uptimeMillis();
                  int messageOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1511383907;
                  char[] messageTable = {};
                  char messageSeed = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 51401);
                  Object[] messageResult = new Object[1];
                  k(messageInput, messageKey, messageOffset, messageTable, messageSeed, messageResult);
                  String message = ((String) messageResult[0]).intern();
                  throw new IllegalStateException(message + information);
               }
               }
            }
         }
      }
   }

   // Decodes an obfuscated string and stores it in result[0].
   private static void k(char[] input, char[] key, int offset, char[] table, char seed, Object[] result) {
      // Every Throwable from the body, checked or not, reaches the outer catch and leaves through
      // rethrow$ without being wrapped.
      try {
         int ignored = 2 % 2;
         // state carries the loop position and the value that is written back into the key; it is
         // passed to each helper that takes an Object.
         ColorCode state = new ColorCode();
         int keyLength = key.length;
         char[] keyCopy = new char[keyLength];
         int tableLength = table.length;
         char[] tableCopy = new char[tableLength];
         // Working on copies leaves the caller's key and table arrays untouched while the loop
         // rewrites entries.
         System.arraycopy(key, 0, keyCopy, 0, keyLength);
         System.arraycopy(table, 0, tableCopy, 0, tableLength);
         // The seed and offset are applied to the copies before the loop, so they feed into every
         // later step.
         keyCopy[0] ^= seed;
         tableCopy[2] += (char) offset;
         int inputLength = input.length;
         char[] output = new char[inputLength];
         state.position = 0;
         // Advances the shared $10/$11 counter pair modulo 128.
         int counter = $11 + 97;
         $10 = counter % 128;
         if (counter % 2 != 0) {
            int unused = 4 / 2;
         }
         // One output char is produced per input char; state.position is the loop index and is
         // advanced only after that char is written.
         while (state.position < inputLength) {
            Throwable failure;
            // The labeled block lets any failing helper call break out to the shared rethrow code
            // after it, while a successful step ends in continue and never reaches that code.
            step: {
               int tableIndex;
               int keyIndex;
               try {
                  Object[] firstArgs = {state};
                  // Helpers are cached in ReflectionCache.methods under fixed integer keys, so
                  // loading the class and calling getMethod happen only on a cache miss; the class
                  // comes from ReflectionCache.loadClass with arguments computed from platform
                  // calls.
                  Object firstMethod = ReflectionCache.methods.get(-1010293658);
                  if (firstMethod == null) {
                     firstMethod = ((Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0),
                           (char) (KeyEvent.normalizeMetaState(0) + 54145),
                           (ViewConfiguration.getJumpTapTimeout() >> 16) + 11)).getMethod("", Object.class);
                     ReflectionCache.methods.put(-1010293658, firstMethod);
                  }
                  // The first helper yields the tableCopy index used throughout this step.
                  tableIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                  Object[] secondArgs = {state};
                  Object secondMethod = ReflectionCache.methods.get(-1221644571);
                  if (secondMethod == null) {
                     secondMethod = ((Class) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                           (char) (54145 - (ViewConfiguration.getTouchSlop() >> 8)), 11 - Color.red(0)))
                           .getMethod("", Object.class);
                     ReflectionCache.methods.put(-1221644571, secondMethod);
                  }
                  // The second helper yields the keyCopy index that is read, mixed and overwritten
                  // in this step.
                  keyIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break step;
               }
               // The key char at position % 4, scaled by 32718, and the current table char go with
               // state to the third helper, whose result is not used directly; its effect reaches
               // this loop only through state.
               int keyProduct = keyCopy[state.position % 4] * 32718;
               char tableChar = tableCopy[tableIndex];
               try {
                  Object[] args = new Object[3];
                  args[2] = (int) tableChar;
                  args[1] = keyProduct;
                  args[0] = state;
                  Object method = ReflectionCache.methods.get(2000121538);
                  if (method == null) {
                     long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                     int classIndex = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1;
                     char classKey = (char) (TextUtils.getOffsetAfter("", 0) + 54145);
                     float minVolume = AudioTrack.getMinVolume();
                     method = ((Class) ReflectionCache.loadClass(classIndex, classKey,
                           11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                           .getMethod("", Object.class, int.class, int.class);
                     ReflectionCache.methods.put(2000121538, method);
                  }
                  ((Method) method).invoke(null, args);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break step;
               }
               // The fourth helper combines the key char at keyIndex, scaled by 32718, with the
               // table char and returns a single char.
               int mixedKey = keyCopy[keyIndex] * 32718;
               char mixedTableChar = tableCopy[tableIndex];
               char mixed;
               try {
                  Object[] args = new Object[2];
                  args[1] = (int) mixedTableChar;
                  args[0] = mixedKey;
                  Object method = ReflectionCache.methods.get(600798867);
                  if (method == null) {
                     float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                     float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                     method = ((Class) ReflectionCache.loadClass(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                           (char) ((complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1)
                           + 54145), TextUtils.indexOf("", '0', 0, 0) + 12))
                           .getMethod("", int.class, int.class);
                     ReflectionCache.methods.put(600798867, method);
                  }
                  mixed = (Character) ((Method) method).invoke(null, args);
               } catch (Throwable thrown) {
                  failure = thrown;
                  break step;
               }
               // Storing the helper result into tableCopy and state.value into keyCopy makes each
               // step depend on all earlier ones, so chars must be produced strictly in order.
               tableCopy[keyIndex] = mixed;
               keyCopy[keyIndex] = state.value;
               // The output char is the input char XORed with the key entry just written and with
               // three values derived from c, b and d, each XORed with the same 64-bit mask; the
               // final casts keep only the low 16 bits.
               output[state.position] = (char) (int) (input[state.position] ^ keyCopy[keyIndex]
                     ^ (AbstractExpandedDecoder.c ^ 0xe5e44f5cf60c45beL) ^ (int) (b ^ 0xe5e44f5cf60c45beL)
                     ^ (char) (int) (d ^ 0xe5e44f5cf60c45beL));
               state.position++;
               continue;
            }
            // Method.invoke wraps an exception thrown inside a helper, so its cause is rethrown
            // when present; a failure without a cause, such as a failed lookup, is rethrown as it
            // stands.
            Throwable cause = failure.getCause();
            if (cause != null) {
               throw cause;
            }
            throw failure;
         }
         // The string is built only after every position has succeeded, and is stored in result[0]
         // for the caller.
         String decoded = new String(output);
         int counter2 = $10 + 55;
         $11 = counter2 % 128;
         if (counter2 % 2 == 0) {
            throw null;
         }
         result[0] = decoded;
      } catch (Throwable undeclared) {
         // Whatever was thrown, including checked exceptions, propagates unchanged to the caller
         // of k.
         throw rethrow$(undeclared);
      }
   }

   /**
    * T is inferred at the call site and erased, so the cast is unchecked and the original
    * throwable propagates as it is, even when checked; the RuntimeException return type only lets
    * callers write throw rethrow$(...) so the compiler treats that branch as ending.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
