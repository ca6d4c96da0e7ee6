/*
 * Wraps a Callable or Runnable as a FutureTask that can be ordered. compareTo puts urgent tasks
 * (zza) before the others. Among tasks of the same urgency, lower sequence numbers (zzb) come
 * first. Each constructor takes zzb from a counter shared through zzft.access$3200(), so tasks
 * keep their creation order. A sequence of Long.MAX_VALUE, or a tie between two tasks, is reported
 * to the owner's log with a message built by decodeString. encodedBytes and the key fields are
 * read only by decodeString.
 */
package com.google.android.gms.measurement.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import util.codec.CharSlot;
import util.codec.ReflectionCache;

/**
 * Comparable is raw, so compareTo takes Object and casts it; comparing with anything that is not a
 * zzfy throws ClassCastException.
 */
final class zzfy<V> extends FutureTask<V> implements Comparable {
   private static int decodeRounds;
   private static int decodeSteps = 1;
   /**
    * keyA, keyC, keyD, encodedShorts and encodedBytes are read only by decodeString; changing any
    * of them changes every message it builds.
    */
   private static int keyA = 851192877;
   private static short[] encodedShorts;
   private static int keyC = 2019407906;
   private static int keyD = 2071421360;
   private static int stateCounterA = 1;
   private static int stateCounterB;
   private static byte[] encodedBytes = {-116, -121, -126, 112, -119, 107, -125, -53, 44, -105, -123, 114, -127, -51, 41, -116,
         124, -106, -119, 86, 68, -77, 64, 12, -73, -13, 86, 68, -77, 64, 12, -2, -67, 73, -85, 22, -2, -72, -79, 17,
         -2, -74, 84, -68, -80, 22, -24, 77, -67, 87, -88, 17, -12, -67, 102, 46, 46};
   /**
    * Owning executor; its zzr() supplies the logs used for errors and for the tie warning.
    */
   private final zzft zzd;
   /**
    * Creation sequence number; compareTo uses it to break ties once urgency is equal.
    */
   private final long zzb;
   /**
    * Task name; it is checked non-null and sent to the error log with any exception the task
    * throws.
    */
   private final String zzc;
   /**
    * Urgency flag; compareTo reads it directly on the other task, so it is package-visible.
    */
   final boolean zza;


   /**
    * Callable form, where the caller chooses the urgency. name is checked before the counter
    * moves, so a null name throws without using up a sequence number.
    */
   zzfy(zzft executor, Callable callable, boolean urgent, String name) {
      super(callable);
      this.zzd = executor;
      Preconditions.checkNotNull(name);
      // getAndIncrement returns the value before the increment, so each task gets the value one
      // above the task created before it.
      this.zzb = zzft.access$3200().getAndIncrement();
      this.zzc = name;
      this.zza = urgent;
      // Reaching Long.MAX_VALUE is only logged; the task is still built with that sequence.
      if(this.zzb == Long.MAX_VALUE) {
         zzey errorLog = executor.zzr().zzf();
         int start = -1256297484 - View.MeasureSpec.getMode(0);
         float maxVolume = AudioTrack.getMaxVolume();
         int lengthSeed = 18 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
         byte xorKey = (byte)(-86 - Color.red(0));
         float complexToFloat = TypedValue.complexToFloat(0);
         int charSeed = -1238060362 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
         short shift = (short)(ViewConfiguration.getJumpTapTimeout() >> 16);
         Object[] result;
         Object[] decoded = result = new Object[1];
         // decodeString writes its text into result[0], which is the same array as decoded.
         decodeString(start, lengthSeed, xorKey, charSeed, shift, result);
         // intern() gives the canonical String instance for the decoded text before it is logged.
         errorLog.zza(((String)decoded[0]).intern());
         int step = stateCounterB + 29;
         stateCounterA = step % 128;
         int parity = step % 2;
         int zero = 2 % 2;
      }

      int step = stateCounterA + 73;
      stateCounterB = step % 128;
      if(step % 2 != 0) {
         int trap = 83 / 0;
      }
   }

   /**
    * Runnable form: the future's result is null and zza is always false, whatever urgent holds.
    */
   zzfy(zzft executor, Runnable runnable, boolean urgent, String name) {
      super(runnable, null);
      this.zzd = executor;
      Preconditions.checkNotNull(name);
      this.zzb = zzft.access$3200().getAndIncrement();
      this.zzc = name;
      this.zza = false;
      if(this.zzb == Long.MAX_VALUE) {
         zzey errorLog = executor.zzr().zzf();
         int start = -1256297484 - Color.red(0);
         long elapsedRealtime = SystemClock.elapsedRealtime();
         int lengthSeed = 18 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
         long uptimeMillis = SystemClock.uptimeMillis();
         byte xorKey = (byte)(-85 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
         long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
         int charSeed = -1238060363 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
         short shift = (short)KeyEvent.keyCodeFromString("");
         Object[] result;
         Object[] decoded = result = new Object[1];
         decodeString(start, lengthSeed, xorKey, charSeed, shift, result);
         // Same overflow report as the Callable constructor, with the decoder arguments built from
         // different platform calls.
         errorLog.zza(((String)decoded[0]).intern());
         int step = stateCounterA + 65;
         stateCounterB = step % 128;
         if(step % 2 == 0) {
            int zero = 2 % 2;
         }
      }

      int step = stateCounterA + 13;
      stateCounterB = step % 128;
      int parity = step % 2;
   }

   /**
    * FutureTask calls this when the wrapped work throws. The failure is logged with the task name
    * first, so it is recorded even if the handler call below throws.
    */
   protected final void setException(Throwable error) {
      int zero = 2 % 2;
      int step = stateCounterB + 71;
      stateCounterA = step % 128;
      int parity = step % 2;
      this.zzd.zzr().zzf().zza(this.zzc, error);
      // zzfw failures also go to the default uncaught-exception handler, passing the current
      // thread, which is the one running the task.
      if(error instanceof zzfw) {
         int turn = stateCounterA + 31;
         stateCounterB = turn % 128;
         if(turn % 2 != 0) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
            throw null;
         }

         Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
      }

      // The parent call stores the exception, so get() rethrows it wrapped in ExecutionException.
      super.setException(error);
      int next = stateCounterB + 81;
      stateCounterA = next % 128;
      if(next % 2 == 0) {
         int trap = 34 / 0;
      }
   }

   /**
    * Example: an urgent task against a non-urgent one gives -1. With both non-urgent and sequences
    * 5 and 9, comparing 5 to 9 gives -1 and comparing 9 to 5 gives 1.
    */
   public final int compareTo(Object other) {
      int zero = 2 % 2;
      zzfy task = (zzfy)other;
      boolean urgent = this.zza;
      if(urgent != task.zza) {
         if(urgent) {
            return -1;
         }

         return 1;
      }

      long sequence = this.zzb;
      long otherSequence = task.zzb;
      if(sequence < otherSequence) {
         int step = stateCounterA + 7;
         stateCounterB = step % 128;
         if(step % 2 != 0) {
            int trap = 7 / 0;
         }

         return -1;
      }

      if(sequence > otherSequence) {
         int step = stateCounterB + 59;
         stateCounterA = step % 128;
         if(step % 2 == 0) {
            throw null;
         }

         return 1;
      }

      // Only equal urgency with equal sequence reaches here, for example a task compared with
      // itself. The tie is logged at the zzg() level with the sequence, and 0 is returned.
      zzey log = this.zzd.zzr().zzg();
      int start = (ViewConfiguration.getLongPressTimeout() >> 16) - 1256297465;
      int lengthSeed = 33 - TextUtils.indexOf("", '0', 0, 0);
      byte xorKey = (byte)(TextUtils.getCapsMode("", 0, 0) + 107);
      int charSeed = -1238060362 + Color.red(0);
      short shift = (short)(-1 - TextUtils.indexOf("", '0', 0, 0));
      Object[] result;
      Object[] decoded = result = new Object[1];
      decodeString(start, lengthSeed, xorKey, charSeed, shift, result);
      log.zza(((String)decoded[0]).intern(), Long.valueOf(this.zzb));
      return 0;
   }

   // Decodes an obfuscated string and stores it in out[0].
   private static void decodeString(int start, int lengthSeed, byte xorKey, int charSeed, short shift, Object[] out) {
      // Every failure, including those from the reflective calls, ends at the outer catch and
      // leaves through rethrow, so callers get the original throwable without a throws clause.
      try {
         int zero = 2 % 2;
         // slot carries state between steps: the read position, the count of characters produced,
         // and the current and previous characters.
         CharSlot slot = new CharSlot();
         StringBuilder builder = new StringBuilder();
         int lengthKey = keyA;
         Throwable failure;
         decoding: {
            int length;
            try {
               Object[] args = new Object[2];
               args[1] = lengthKey;
               args[0] = lengthSeed;
               // Method objects are cached in ReflectionCache.methods under fixed int keys, so the
               // class load and getMethod lookup run once per key and later calls reuse the cached
               // Method.
               Object method = ReflectionCache.methods.get(2058506984);
               if(method == null) {
                  method = ((Class)ReflectionCache.loadClass(android.os.Process.getGidForName("") + 1,
                        (char)(54145 - (android.os.Process.myTid() >> 22)),
                        11 - TextUtils.indexOf("", "", 0, 0))).getMethod("w", int.class, int.class);
                  ReflectionCache.methods.put(2058506984, method);
               }

               // length is the number of characters to produce, returned by the static method w
               // from lengthSeed and keyA.
               length = (Integer)((Method)method).invoke(null, args);
            } catch (Throwable caught) {
               // Storing the failure and breaking out of the labelled block skips all output.
               // out[0] stays unset and the error is rethrown after the block.
               failure = caught;
               break decoding;
            }

            int useBytes;
            // Byte mode is chosen only when w returned -1; any other length selects the short
            // table.
            if(length == -1) {
               int step = decodeRounds + 91;
               decodeSteps = step % 128;
               if(step % 2 != 0) {
                  useBytes = 1;
               } else {
                  useBytes = 0;
               }
            } else {
               useBytes = 0;
            }

            // Each byte of encodedBytes goes through the static method u, and the results fill a
            // local copy. encodedBytes itself is not changed.
            if(useBytes != 0) {
               byte[] bytes = encodedBytes;
               if(bytes != null) {
                  int step = decodeRounds + 21;
                  decodeSteps = step % 128;
                  int count;
                  byte[] copy;
                  int k;
                  if(step % 2 == 0) {
                     count = bytes.length;
                     copy = new byte[count];
                     k = 1;
                  } else {
                     count = bytes.length;
                     copy = new byte[count];
                     k = 0;
                  }

                  for(; k < count; k++) {
                     byte source = bytes[k];
                     byte decodedByte;
                     try {
                        Object[] args = {(int)source};
                        Object method = ReflectionCache.methods.get(-61551009);
                        if(method == null) {
                           method = ((Class)ReflectionCache.loadClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                 (char)(AndroidCharacter.getMirror('0') + 54097),
                                 11 - TextUtils.indexOf("", ""))).getMethod("u", int.class);
                           ReflectionCache.methods.put(-61551009, method);
                        }

                        decodedByte = (Byte)((Method)method).invoke(null, args);
                     } catch (Throwable caught) {
                        failure = caught;
                        break decoding;
                     }

                     copy[k] = decodedByte;
                  }

                  bytes = copy;
               }

               // In byte mode the length is taken again: w maps start to an index into
               // encodedBytes. That entry is unmasked, offset by keyA and truncated to a byte.
               if(bytes != null) {
                  int step = decodeRounds + 97;
                  decodeSteps = step % 128;
                  int parity = step % 2;
                  byte[] encoded = encodedBytes;
                  int indexKey = keyC;
                  int index;
                  try {
                     Object[] args = new Object[2];
                     args[1] = indexKey;
                     args[0] = start;
                     Object method = ReflectionCache.methods.get(2058506984);
                     if(method == null) {
                        method = ((Class)ReflectionCache.loadClass(View.MeasureSpec.getSize(0),
                              (char)(View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                              11 - TextUtils.getTrimmedLength(""))).getMethod("w", int.class, int.class);
                        ReflectionCache.methods.put(2058506984, method);
                     }

                     index = (Integer)((Method)method).invoke(null, args);
                  } catch (Throwable caught) {
                     failure = caught;
                     break decoding;
                  }

                  length = (byte)((byte)(int)(encoded[index] ^ 0xd9ea148632bc2c2eL)
                        + (int)(keyA ^ 0xd9ea148632bc2c2eL));
               } else {
                  // Short-table mode reads the length from encodedShorts, at start plus an offset
                  // derived from keyC.
                  length = (short)((short)(int)(encodedShorts[start + (int)(keyC ^ 0xd9ea148632bc2c2eL)]
                        ^ 0xd9ea148632bc2c2eL) + (int)(keyA ^ 0xd9ea148632bc2c2eL));
               }
            }

            // A length of zero or less produces no characters, so out[0] becomes an empty string.
            if(length > 0) {
               int rounds = decodeRounds;
               int step = rounds + 39;
               decodeSteps = step % 128;
               int parity = step % 2;
               // position points at the last entry of the run, and characters are read backward
               // from there by slot.position--. In byte mode reading starts one entry further.
               int position = start + length - 2 + (int)(keyC ^ 0xd9ea148632bc2c2eL);
               int extra;
               if(useBytes != 0) {
                  rounds += 27;
                  decodeSteps = rounds % 128;
                  int roundsParity = rounds % 2;
                  extra = 1;
               } else {
                  extra = 0;
               }

               slot.position = position + extra;
               int charKey = keyD;
               Object result;
               try {
                  Object[] args = new Object[4];
                  args[3] = builder;
                  args[2] = charKey;
                  args[1] = charSeed;
                  args[0] = slot;
                  Object method = ReflectionCache.methods.get(-1195372153);
                  if(method == null) {
                     long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                     method = ((Class)ReflectionCache.loadClass((currentThreadTimeMillis < -1L ? -1
                           : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                           (char)(54145 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                           MotionEvent.axisFromString("") + 12))
                           .getMethod("v", Object.class, int.class, int.class, Object.class);
                     ReflectionCache.methods.put(-1195372153, method);
                  }

                  // The object returned by v is treated as the builder, and slot.current, as left
                  // after the call, is appended to it as the first character.
                  result = ((Method)method).invoke(null, args);
               } catch (Throwable caught) {
                  failure = caught;
                  break decoding;
               }

               ((StringBuilder)result).append(slot.current);
               // Each character is derived from the one before it, so previous must be updated
               // after every append.
               slot.previous = slot.current;
               byte[] bytes = encodedBytes;
               if(bytes != null) {
                  int copyStep = decodeRounds + 111;
                  decodeSteps = copyStep % 128;
                  int count;
                  byte[] copy;
                  int k;
                  if(copyStep % 2 == 0) {
                     count = bytes.length;
                     copy = new byte[count];
                     k = 1;
                  } else {
                     count = bytes.length;
                     copy = new byte[count];
                     k = 0;
                  }

                  while(k < count) {
                     copy[k] = (byte)(int)(bytes[k] ^ 0xd9ea148632bc2c2eL);
                     k++;
                     int turn = decodeSteps + 119;
                     decodeRounds = turn % 128;
                     int turnParity = turn % 2;
                  }

                  bytes = copy;
               }

               // fromBytes selects which table the loop below reads, depending on whether
               // encodedBytes exists.
               int fromBytes = bytes != null ? 1 : 0;
               // count starts at 1 because one character is already in the builder; the loop adds
               // length-1 more. Example: length 4 gives one character from v and three from the
               // loop, four in all.
               slot.count = 1;
               while(slot.count < length) {
                  if(fromBytes != 1) {
                     short value = (short)(int)(encodedShorts[slot.position--] ^ 0xd9ea148632bc2c2eL);
                     // The next character is previous + ((entry + shift) xor xorKey), truncated to
                     // a 16-bit char.
                     slot.current = (char)(slot.previous + ((short)(value + shift) ^ xorKey));
                  } else {
                     int turn = decodeSteps + 9;
                     decodeRounds = turn % 128;
                     if(turn % 2 != 0) {
                        byte value = (byte)(int)(encodedBytes[slot.position--] + -2744358456319529938L);
                        slot.current = (char)(slot.previous * ((byte)(value / shift) ^ xorKey));
                     } else {
                        byte value = (byte)(int)(encodedBytes[slot.position--] ^ 0xd9ea148632bc2c2eL);
                        slot.current = (char)(slot.previous + ((byte)(value + shift) ^ xorKey));
                     }
                  }

                  builder.append(slot.current);
                  slot.previous = slot.current;
                  slot.count++;
               }
            }

            // out[0] is the only output; each caller passes a fresh one-element array and reads it
            // back.
            out[0] = builder.toString();
            return;
         }

         // Method.invoke wraps exceptions thrown inside the called method in
         // InvocationTargetException, so throwing getCause() brings up the original exception.
         Throwable cause = failure.getCause();
         if(cause != null) {
            throw cause;
         }

         throw failure;
      } catch (Throwable thrown) {
         // rethrow never returns; writing throw here only satisfies the compiler.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so checked throwables pass through without being wrapped or
      // declared. The RuntimeException return type is never produced.
      throw (T)thrown;
   }
}
