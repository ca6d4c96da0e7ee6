/*
 * Runs on another thread as a single log-line write: run() formats a message with its three
 * arguments, prefixes it with a level character, a one-character tag and a timestamp held by the
 * owning zzew, and hands the line to a store on the owner's zzff. If that zzff reports false from
 * zzz(), a fixed error string is logged through the owner instead. Every literal piece of text is
 * produced at run time by decode(). decode() maps each pair of input chars through a grid table
 * with a reflected helper and then XORs the result with a fixed mask. The static counters and the
 * reflected-method cache are shared by all instances.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import util.codec.ReflectionCache;
import util.codec.ScanRegion;

/**
 * Built by zzew with the arguments of one log call and run once later; all instance state is
 * final, so an instance can be run again with the same inputs.
 */
final class zzev implements Runnable {
   /**
    * Log level, used as an index into a decoded string to pick the level character, so it must lie
    * inside that string's length.
    */
   private final int zza;
   private final zzew zzf;
   /**
    * Format string passed to zzew.zza together with the three arguments below.
    */
   private final String zzb;
   private final Object zzc;
   private final Object zzd;
   private final Object zze;
   /**
    * Counters shared by every instance and every call; each update keeps them in 0..127 by taking
    * the step modulo 128, and their parity picks between branches.
    */
   private static int rotationSlot = 0;
   private static int rotationIndex = 1;
   private static int cursor = 1;
   private static int lastCursor = 0;
   /**
    * Grid table and column count used by decode(); both pass through a reflected mapping before
    * each use.
    */
   private static char[] cipherTable = {};
   private static char cipherKey = '\u67ea';

   /**
    * Only stores the references; no formatting or decoding happens until run().
    */
   zzev(zzew owner, int level, String format, Object firstArg, Object secondArg, Object thirdArg) {
      this.zzf = owner;
      this.zza = level;
      this.zzb = format;
      this.zzc = firstArg;
      this.zzd = secondArg;
      this.zze = thirdArg;
   }

   /**
    * Reads and fills lazy state on the owner before formatting, so the tag and timestamp are fixed
    * on the first write and reused by later ones.
    */
   @Override
   public final void run() {
      int unusedModulo = 2 % 2;
      // With the initial cursor of 1, step is 36 and lastCursor becomes 36; the even result takes
      // the main path below.
      int step = cursor + 35;
      lastCursor = step % 128;
      if (step % 2 != 0) {
         this.zzf.zzx_2.zzc().zzz();
         throw null;
      }
      // The same zzff supplies the zzz() check and, through its zzb field, the store the line is
      // written to.
      zzff prefs = this.zzf.zzx_2.zzc();
      if (prefs.zzz()) {
         // A '\0' tag means none has been chosen yet; it is set once to 'C' or 'c' depending on
         // the owner's zzt().zzf(), and later calls skip this block.
         if (zzew.access$2500(this.zzf) == '\0') {
            if (this.zzf.zzt().zzf()) {
               zzew owner = this.zzf;
               owner.zzu();
               zzew.access$2600(owner, 'C');
            } else {
               zzew owner = this.zzf;
               owner.zzu();
               zzew.access$2600(owner, 'c');
            }
         }

         // A negative timestamp marks it as unset; it is filled once from zzt().zze() and then
         // reused.
         if (zzew.access$2700(this.zzf) < 0L) {
            zzew owner = this.zzf;
            zzew.access$2800(owner, owner.zzt().zze());
         }

         // The platform calls around each decode() get fixed inputs such as empty strings or zero,
         // so the lengths and offsets they yield do not change between runs.
         int level = this.zza;
         char[] levelChars = {};
         int levelLength = MotionEvent.axisFromString("") + 10;
         byte levelOffset = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
         Object[] levelDecoded = new Object[1];
         decode(levelChars, levelLength, levelOffset, levelDecoded);
         char levelChar = ((String) levelDecoded[0]).intern().charAt(level);
         char prefix = zzew.access$2500(this.zzf);
         long timestamp = zzew.access$2700(this.zzf);
         // The first argument true is passed through unchanged to zzew.zza, which combines the
         // format with up to three arguments.
         String message = zzew.zza(true, this.zzb, zzc, zzd, zze);
         // Capacity is the message length plus 24, leaving room for the header pieces and the
         // digits of the timestamp.
         StringBuilder builder = new StringBuilder(String.valueOf(message).length() + 24);
         char[] firstPartChars = {'\u361a'};
         float zeroFloat = TypedValue.complexToFloat(0);
         // complexToFloat(0) yields 0, so the sign term is 0 and the length is 1; likewise
         // PointF.length(0, 0) is 0, giving an offset of 114.
         int firstPartLength = (zeroFloat > 0.0F ? 1 : zeroFloat == 0.0F ? 0 : -1) + 1;
         float zeroLength = PointF.length(0.0F, 0.0F);
         byte firstPartOffset = (byte) ((zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 114);
         Object[] firstPart = new Object[1];
         decode(firstPartChars, firstPartLength, firstPartOffset, firstPart);
         // Header order is first literal, level character, tag, then timestamp; the second literal
         // separates it from the message.
         StringBuilder header = builder.append(((String) firstPart[0]).intern()).append(levelChar).append(prefix).append(timestamp);
         char[] secondPartChars = {'\u3609'};
         int secondPartLength = 1 - View.MeasureSpec.getMode(0);
         byte secondPartOffset = (byte) (104 - (byte) KeyEvent.getModifierMetaStateMask());
         Object[] secondPart = new Object[1];
         decode(secondPartChars, secondPartLength, secondPartOffset, secondPart);
         String line = header.append(((String) secondPart[0]).intern()).append(message).toString();
         // Lines over 1024 characters are replaced with the leading part of the format string zzb
         // instead of being stored whole.
         if (line.length() > 1024) {
            int truncateStep = lastCursor + 53;
            cursor = truncateStep % 128;
            String source;
            int end;
            if (truncateStep % 2 == 0) {
               source = this.zzb;
               end = 30218;
            } else {
               source = this.zzb;
               end = 1024;
            }
            line = source.substring(0, end);
         }

         // The line is handed to the store with the count 1.
         prefs.zzb.zza(line, 1L);
         int doneStep = cursor + 95;
         lastCursor = doneStep % 128;
         if (doneStep % 2 != 0) {
            throw null;
         }
         return;
      }
      // Reached only when zzz() is false; nothing is written to the store and the owner logs a
      // decoded message at level 6.
      zzew owner = this.zzf;
      char[] errorChars = {};
      int errorLength = ExpandableListView.getPackedPositionChild(0L) + 57;
      byte errorOffset = (byte) (9 - ExpandableListView.getPackedPositionGroup(0L));
      Object[] errorDecoded = new Object[1];
      decode(errorChars, errorLength, errorOffset, errorDecoded);
      owner.zza(6, ((String) errorDecoded[0]).intern());
   }

   // Decodes an obfuscated char array and stores the resulting String in out[0].
   private static void decode(char[] encoded, int length, byte offset, Object[] out) {
      // Every failure inside is funneled to the final catch, so callers never see a checked
      // exception declared.
      try {
         int unusedModulo = 2 % 2;
         // One ScanRegion is reused for every pair; its fields hold the current position and the
         // grid coordinates of the pair.
         ScanRegion region = new ScanRegion();
         char[] table = zzev.cipherTable;
         Throwable failure;
         decoding: {
            // Each table entry is passed through the reflected method, giving a fresh mapped copy;
            // the static table itself is never changed.
            if (table != null) {
               int tableLength = table.length;
               char[] mapped = new char[tableLength];
               int step = rotationIndex + 115;
               rotationSlot = step % 128;
               int parity = step % 2;
               for (int index = 0; index < tableLength; index++) {
                  char entry = table[index];
                  char mappedChar;
                  try {
                     Object[] args = {(int) entry};
                     // Reflected methods are looked up once per cache key and stored in
                     // ReflectionCache.cache, so later calls and instances reuse them.
                     Object method = ReflectionCache.cache.get(-61759546);
                     if (method == null) {
                        method = ((Class) ReflectionCache.lookupClass(ViewConfiguration.getTouchSlop() >> 8,
                              (char) (54145 - Color.argb(0, 0, 0, 0)), TextUtils.getOffsetBefore("", 0) + 11))
                              .getMethod("", int.class);
                        ReflectionCache.cache.put(-61759546, method);
                     }
                     mappedChar = (Character) ((Method) method).invoke(null, args);
                  } catch (Throwable thrown) {
                     failure = thrown;
                     break decoding;
                  }
                  mapped[index] = mappedChar;
               }
               table = mapped;
            }

            // The column count goes through the same reflected mapping as the table entries; it is
            // the divisor and row width for every grid index below.
            char rawKey = zzev.cipherKey;
            char key;
            try {
               Object[] args = {(int) rawKey};
               Object method = ReflectionCache.cache.get(-61759546);
               if (method == null) {
                  long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                  int classIndex = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 1;
                  char classSeed = (char) (54145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                  float zeroFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                  method = ((Class) ReflectionCache.lookupClass(classIndex, classSeed,
                        11 - (zeroFraction > 0.0F ? 1 : zeroFraction == 0.0F ? 0 : -1)))
                        .getMethod("", int.class);
                  ReflectionCache.cache.put(-61759546, method);
               }
               key = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
               failure = thrown;
               break decoding;
            }

            // An odd length leaves one unpaired final char, which only has the offset subtracted;
            // the rest are handled two at a time up to pairEnd.
            char[] result = new char[length];
            int pairEnd;
            if (length % 2 != 0) {
               int step = rotationSlot + 17;
               rotationIndex = step % 128;
               int parity = step % 2;
               pairEnd = length - 1;
               result[pairEnd] = (char) (encoded[pairEnd] - offset);
            } else {
               pairEnd = length;
            }

            // region.left advances by two, so with length 5 the pairs are 0-1 and 2-3 and index 4
            // was filled above.
            if (pairEnd > 1) {
               region.left = 0;
               while (region.left < pairEnd) {
                  region.topEdge = encoded[region.left];
                  region.leftEdge = encoded[region.left + 1];
                  // A pair of identical chars is not looked up in the grid; each char just has the
                  // offset subtracted.
                  if (region.topEdge == region.leftEdge) {
                     int step = rotationIndex + 73;
                     rotationSlot = step % 128;
                     int parity = step % 2;
                     result[region.left] = (char) (region.topEdge - offset);
                     result[region.left + 1] = (char) (region.leftEdge - offset);
                  } else {
                     int firstIndex;
                     try {
                        Object[] args = new Object[13];
                        args[12] = region;
                        args[11] = (int) key;
                        args[10] = region;
                        args[9] = region;
                        args[8] = (int) key;
                        args[7] = region;
                        args[6] = region;
                        args[5] = (int) key;
                        args[4] = region;
                        args[3] = region;
                        args[2] = (int) key;
                        args[1] = region;
                        args[0] = region;
                        // The code reads region.bottom, top, right and depth after this call as
                        // grid coordinates, and the returned index is compared with region.bottom.
                        Object method = ReflectionCache.cache.get(1683327277);
                        if (method == null) {
                           method = ((Class) ReflectionCache.lookupClass(KeyEvent.normalizeMetaState(0),
                                 (char) (54145 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                 10 - TextUtils.indexOf("", '0', 0)))
                                 .getMethod("", Object.class, Object.class, int.class, Object.class,
                                 Object.class, int.class, Object.class, Object.class, int.class,
                                 Object.class, Object.class, int.class, Object.class);
                           ReflectionCache.cache.put(1683327277, method);
                        }
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                     } catch (Throwable thrown) {
                        failure = thrown;
                        break decoding;
                     }

                     // When the returned index equals region.bottom, a second reflected call gives
                     // the first cell and the second cell comes from top and bottom.
                     if (firstIndex == region.bottom) {
                        int pairIndex;
                        try {
                           Object[] args = new Object[11];
                           args[10] = region;
                           args[9] = (int) key;
                           args[8] = region;
                           args[7] = (int) key;
                           args[6] = (int) key;
                           args[5] = region;
                           args[4] = region;
                           args[3] = (int) key;
                           args[2] = (int) key;
                           args[1] = region;
                           args[0] = region;
                           Object method = ReflectionCache.cache.get(2135900775);
                           if (method == null) {
                              method = ((Class) ReflectionCache.lookupClass(View.combineMeasuredStates(0, 0),
                                    (char) (54145 - Color.alpha(0)),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 11))
                                    .getMethod("", Object.class, Object.class, int.class, int.class,
                                    Object.class, Object.class, int.class, int.class, Object.class,
                                    int.class, Object.class);
                              ReflectionCache.cache.put(2135900775, method);
                           }
                           pairIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                           failure = thrown;
                           break decoding;
                        }
                        // Cells are addressed row-major: row times key plus column.
                        int secondIndex = region.top * key + region.bottom;
                        result[region.left] = table[pairIndex];
                        result[region.left + 1] = table[secondIndex];
                     } else if (region.right == region.top) {
                        region.depth = (region.depth + key - 1) % key;
                        region.bottom = (region.bottom + key - 1) % key;
                        int firstCell = region.right * key + region.depth;
                        int secondCell = region.top * key + region.bottom;
                        result[region.left] = table[firstCell];
                        result[region.left + 1] = table[secondCell];
                     } else {
                        int firstCell = region.right * key + region.bottom;
                        int secondCell = region.top * key + region.depth;
                        result[region.left] = table[firstCell];
                        result[region.left + 1] = table[secondCell];
                     }
                  }
                  region.left += 2;
               }
            }

            // The XOR runs over all length chars, including ones filled by the offset-only paths.
            for (int index = 0; index < length; index++) {
               result[index] ^= 0x359a;
            }
            out[0] = new String(result);
            return;
         }
         // A failure from Method.invoke is usually an InvocationTargetException, so its cause is
         // rethrown when present to surface the real error.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because T is erased, the cast does nothing at run time and the original throwable
      // propagates undeclared; the RuntimeException return type only lets callers write throw
      // sneakyThrow(...).
      throw (T) thrown;
   }
}
