/*
 * Holds one 16-bit value in a 2-byte native buffer allocated through the ByReference superclass,
 * so native code can read or write it through a pointer. The constructors go through setValue to
 * store the first value, and getValue reads the short at offset 0. toString puts the buffer's
 * native address and current value into a format string that decode builds at run time from a
 * static character table, a static key and per-call arguments. decode hands character translation
 * and index arithmetic to methods looked up reflectively and cached in
 * ReflectionCache.methodCache. The static counters are shared by every instance and change on each
 * call.
 */
package com.sun.jna.ptr;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Pointer;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

public class ShortByReference extends ByReference {
   /**
    * Static step counters; every update adds a constant and reduces modulo 128, so they stay in
    * 0..127, and where a branch depends on them it tests only the parity.
    */
   private static int flowCounterA;
   private static int flowCounterB = 1;
   private static int callIndex = 1;
   private static int lastIndex;
   /**
    * Character table that decode copies, translating each entry through a cached reflective
    * method, and then indexes with row and column values derived from the key.
    */
   private static char[] encodedChars7 = {};
   /**
    * Passed through the same translating method in decode; the translated value is both the
    * modulus and the row width for table indices.
    */
   private static char xorKey = '\u67e9';

   /**
    * Starts the referenced value at zero.
    */
   public ShortByReference() {
      this((short)0);
   }

   /**
    * Allocates 2 bytes, the size of a Java short, then stores the initial value through setValue.
    */
   public ShortByReference(short value) {
      super(2);
      this.setValue(value);
   }

   /**
    * The write offset comes from the parity of callIndex + 105: 1 when odd, 0 when even; with
    * callIndex at its initial 1 the sum is 106, which is even, so the write goes to offset 0.
    */
   public void setValue(short value) {
      int zero = 2 % 2;
      int step = callIndex + 105;
      lastIndex = step % 128;
      int parity = step % 2;
      this.getPointer().setShort(parity != 0 ? 1L : 0L, value);
   }

   /**
    * Reads the short at offset 0; the counter updates before and after it do not affect the
    * returned value.
    */
   public short getValue() {
      int zero = 2 % 2;
      int step = callIndex + 69;
      lastIndex = step % 128;
      int parity = step % 2;
      short value = this.getPointer().getShort(0L);
      int nextStep = callIndex + 17;
      lastIndex = nextStep % 128;
      int nextParity = nextStep % 2;
      return value;
   }

   @Override
   public String toString() {
      int zero = 2 % 2;
      int step = lastIndex + 59;
      callIndex = step % 128;
      int parity = step % 2;
      // The raw address of the buffer becomes the first format argument and the current value the
      // second.
      long nativeValue = Pointer.nativeValue(this.getPointer());
      short value = this.getValue();
      Object[] args = {nativeValue, value};
      char[] encoded = {};
      int length = TextUtils.indexOf("", '0', 0) + 27;
      // PointF.length(0, 0) is 0, so the sign term below adds 0 and offset is 80.
      float pointLength = PointF.length(0.0F, 0.0F);
      byte offset = (byte)((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 80);
      Object[] out = new Object[1];
      decode(encoded, length, offset, out);
      // decode leaves the format pattern in out[0]; it is interned and applied to the address and
      // the value.
      String result = String.format(((String)out[0]).intern(), args);
      int nextStep = callIndex + 115;
      lastIndex = nextStep % 128;
      if (nextStep % 2 != 0) {
         throw null;
      }
      return result;
   }

   // Decodes an obfuscated string of the given length and stores it in out[0].
   private static void decode(char[] encoded, int length, byte offset, Object[] out) {
      // Every throwable raised inside, including wrapped reflective failures, ends in rethrow, so
      // checked exceptions leave without a throws clause.
      try {
         int zero = 2 % 2;
         ScanRegion region = new ScanRegion();
         char[] table = ShortByReference.encodedChars7;
         Throwable failure;
         // The labeled block holds the whole decode; each break out of it carries the caught
         // throwable in failure, which is unwrapped after the block.
         decoding: {
            if (table != null) {
               int tableLength = table.length;
               char[] mapped = new char[tableLength];
               // Each table entry is replaced by the result of the method cached under -61759546,
               // which is loaded on first use and stored so later calls skip loadClass.
               for (int index = 0; index < tableLength; index++) {
                  int step = flowCounterA + 73;
                  flowCounterB = step % 128;
                  int parity = step % 2;
                  char original = table[index];
                  char translated;
                  try {
                     Object[] args = {(int)original};
                     Object method = ReflectionCache.methodCache.get(-61759546);
                     if (method == null) {
                        method = ((Class)ReflectionCache.loadClass(android.os.Process.myPid() >> 22,
                              (char)(54145 - Color.green(0)),
                              android.os.Process.getGidForName("") + 12)).getMethod("", int.class);
                        ReflectionCache.methodCache.put(-61759546, method);
                     }
                     translated = (Character)((Method)method).invoke(null, args);
                  } catch (Throwable e) {
                     failure = e;
                     break decoding;
                  }
                  mapped[index] = translated;
               }
               // The translated copy replaces the local reference only; the static field keeps its
               // entries.
               table = mapped;
            }
            // The key goes through the same cached method as the table entries before it is used
            // in the index arithmetic.
            char rawKey = ShortByReference.xorKey;
            char key;
            try {
               Object[] args = {(int)rawKey};
               Object method = ReflectionCache.methodCache.get(-61759546);
               if (method == null) {
                  method = ((Class)ReflectionCache.loadClass(ViewConfiguration.getEdgeSlop() >> 16,
                        (char)((ViewConfiguration.getTapTimeout() >> 16) + 54145),
                        -16777205 - Color.rgb(0, 0, 0))).getMethod("", int.class);
                  ReflectionCache.methodCache.put(-61759546, method);
               }
               key = (Character)((Method)method).invoke(null, args);
            } catch (Throwable e) {
               failure = e;
               break decoding;
            }
            char[] result = new char[length];
            int pairLength;
            // An odd length leaves one final character without a partner; in the odd-parity branch
            // it becomes encoded[length - 1] minus offset and pairLength drops to length - 1, so a
            // length of 27 leaves 26 characters for the pair loop.
            if (length % 2 != 0) {
               int step = flowCounterA + 99;
               flowCounterB = step % 128;
               if (step % 2 == 0) {
                  pairLength = length + 33;
                  result[pairLength] = (char)(encoded[pairLength] + offset);
               } else {
                  pairLength = length - 1;
                  result[pairLength] = (char)(encoded[pairLength] - offset);
               }
            } else {
               pairLength = length;
            }
            // Characters are decoded two at a time, with region.left as the cursor advanced by 2
            // after each pass.
            if (pairLength > 1) {
               region.left = 0;
               while (region.left < pairLength) {
                  int step = flowCounterA + 59;
                  flowCounterB = step % 128;
                  pair: {
                     if (step % 2 == 0) {
                        region.topEdge = encoded[region.left];
                        region.leftEdge = encoded[region.left << 1];
                        // Two equal neighbours are decoded by subtracting offset from each, with
                        // no table lookup.
                        if (region.topEdge == region.leftEdge) {
                           result[region.left] = (char)(region.topEdge - offset);
                           result[region.left + 1] = (char)(region.leftEdge - offset);
                           break pair;
                        }
                     } else {
                        region.topEdge = encoded[region.left];
                        region.leftEdge = encoded[region.left + 1];
                        if (region.topEdge == region.leftEdge) {
                           result[region.left] = (char)(region.topEdge - offset);
                           result[region.left + 1] = (char)(region.leftEdge - offset);
                           break pair;
                        }
                     }
                     // Otherwise the 13-argument cached method receives region and key, and its
                     // result is compared with region.bottom to pick one of three lookup rules.
                     int firstIndex;
                     try {
                        Object[] args = new Object[13];
                        args[12] = region;
                        args[11] = (int)key;
                        args[10] = region;
                        args[9] = region;
                        args[8] = (int)key;
                        args[7] = region;
                        args[6] = region;
                        args[5] = (int)key;
                        args[4] = region;
                        args[3] = region;
                        args[2] = (int)key;
                        args[1] = region;
                        args[0] = region;
                        Object method = ReflectionCache.methodCache.get(1683327277);
                        if (method == null) {
                           method = ((Class)ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 1,
                                 (char)(-16723071 - Color.rgb(0, 0, 0)),
                                 View.combineMeasuredStates(0, 0) + 11))
                                 .getMethod("", Object.class, Object.class, int.class, Object.class,
                                 Object.class, int.class, Object.class, Object.class, int.class,
                                 Object.class, Object.class, int.class, Object.class);
                           ReflectionCache.methodCache.put(1683327277, method);
                        }
                        firstIndex = (Integer)((Method)method).invoke(null, args);
                     } catch (Throwable e) {
                        failure = e;
                        break decoding;
                     }
                     // On a match a second cached method supplies the table index for the first
                     // character, and the second character is read from row region.top, column
                     // region.bottom.
                     if (firstIndex == region.bottom) {
                        int innerStep = flowCounterB + 111;
                        flowCounterA = innerStep % 128;
                        int innerParity = innerStep % 2;
                        int secondIndex;
                        try {
                           Object[] args = new Object[11];
                           args[10] = region;
                           args[9] = (int)key;
                           args[8] = region;
                           args[7] = (int)key;
                           args[6] = (int)key;
                           args[5] = region;
                           args[4] = region;
                           args[3] = (int)key;
                           args[2] = (int)key;
                           args[1] = region;
                           args[0] = region;
                           Object method = ReflectionCache.methodCache.get(2135900775);
                           if (method == null) {
                              int pidShift = android.os.Process.myPid() >> 22;
                              char base = (char)(Drawable.resolveOpacity(0, 0) + 54145);
                              long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                              method = ((Class)ReflectionCache.loadClass(pidShift, base,
                                    12 - (globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class, int.class, int.class,
                                    Object.class, Object.class, int.class, int.class, Object.class,
                                    int.class, Object.class);
                              ReflectionCache.methodCache.put(2135900775, method);
                           }
                           secondIndex = (Integer)((Method)method).invoke(null, args);
                        } catch (Throwable e) {
                           failure = e;
                           break decoding;
                        }
                        int lowerIndex = region.top * key + region.bottom;
                        result[region.left] = table[secondIndex];
                        result[region.left + 1] = table[lowerIndex];
                     } else if (region.right == region.top) {
                        region.depth = (region.depth + key - 1) % key;
                        region.bottom = (region.bottom + key - 1) % key;
                        int upperIndex = region.right * key + region.depth;
                        int lowerIndex = region.top * key + region.bottom;
                        result[region.left] = table[upperIndex];
                        result[region.left + 1] = table[lowerIndex];
                     } else {
                        int upperIndex = region.right * key + region.bottom;
                        int lowerIndex = region.top * key + region.depth;
                        result[region.left] = table[upperIndex];
                        result[region.left + 1] = table[lowerIndex];
                     }
                  }
                  region.left += 2;
               }
            }
            // Every character, including a lone final one, is finally XORed with the same fixed
            // mask.
            for (int index = 0; index < length; index++) {
               result[index] ^= 0x359a;
            }
            out[0] = new String(result);
            return;
         }
         // Reached only through a break from the decoding block; reflective calls wrap the thrown
         // exception, so its cause is thrown in preference when present.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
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
