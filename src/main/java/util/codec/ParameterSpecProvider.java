/*
 * Describes and builds TypedValue2 instances from five positional arguments. findSites declares
 * five ParamSpec entries in order, one Object, two long and two int, and takes each name from
 * decodeName at run time. resolveWithArgs converts args in the same order and passes them to the
 * TypedValue2 constructor, turning null numeric arguments into zero. decodeName rebuilds each name
 * from a char array, a length and an offset, using a key table, a seed, a pair-wise lookup and a
 * final XOR. Most methods also update the static tick counters.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

public final class ParameterSpecProvider extends ValueFactory.ValueFactoryBase {
   /**
    * Shared static counters; each update stores a value modulo 128, and some branches test its
    * parity.
    */
   private static int tickA = 1;
   private static int tickB = 1;
   private static int tickC = 0;
   private static int tickD = 0;
   /**
    * Key table; decodeName maps each char through a reflective method before indexing into it with
    * row * seed + column positions.
    */
   private static char[] keyChars = {};
   /**
    * Mapped through the same cached reflective method to give seed, which acts as the row width of
    * the key table.
    */
   private static char keySeed = '\u67e9';

   /**
    * The dispatch id, check and timestamp are ignored; the result is toLongValue(args), a boxed
    * Long.
    */
   public static Object toLongArg(Object[] args, int dispatchId, int dispatchCheck, int timestamp) {
      return toLongValue(args);
   }

   public ParameterSpecProvider() {
      // Registers TypedValue2 as the type this factory produces.
      super(TypedValue2.class);
   }

   /**
    * Builds the five property descriptors whose indexes 0–4 line up with the args that
    * resolveWithArgs reads.
    */
   @Override
   public final ChainBase[] findSites(Collector collector) {
      int zero = 2 % 2;
      int next = tickC + 87;
      tickB = next % 128;
      int parity = next % 2;
      // The int and long types are resolved once and shared by properties 1–4, while property 0
      // takes Object.
      ChainEvent intType = collector.typeFor(int.class);
      ChainEvent longType = collector.typeFor(long.class);
      ChainBase[] props = new ChainBase[5];
      // Property names are decoded at runtime.
      char[] name0 = {};
      long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
      int length0 = 8 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
      byte offset0 = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 79);
      Object[] out0 = new Object[1];
      // Each name is decoded into a one-slot output array from a length and offset computed from
      // platform calls.
      decodeName(name0, length0, offset0, out0);
      // Interning gives each property name one shared String instance.
      props[0] = createProperty(((String) out0[0]).intern(), collector.typeFor(Object.class), 0);
      char[] name1 = {};
      int length1 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 10;
      byte offset1 = (byte) (7 - Color.argb(0, 0, 0, 0));
      Object[] out1 = new Object[1];
      decodeName(name1, length1, offset1, out1);
      props[1] = createProperty(((String) out1[0]).intern(), longType, 1);
      char[] name2 = {};
      int length2 = 10 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
      byte offset2 = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 94);
      Object[] out2 = new Object[1];
      decodeName(name2, length2, offset2, out2);
      props[2] = createProperty(((String) out2[0]).intern(), longType, 2);
      char[] name3 = {};
      int length3 = 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      byte offset3 = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 123);
      Object[] out3 = new Object[1];
      decodeName(name3, length3, offset3, out3);
      props[3] = createProperty(((String) out3[0]).intern(), intType, 3);
      char[] name4 = {};
      int length4 = 8 - TextUtils.indexOf("", "");
      byte offset4 = (byte) (TextUtils.indexOf("", "") + 63);
      Object[] out4 = new Object[1];
      decodeName(name4, length4, offset4, out4);
      props[4] = createProperty(((String) out4[0]).intern(), intType, 4);
      int after = tickC + 33;
      tickB = after % 128;
      int afterParity = after % 2;
      return props;
   }

   /**
    * Only name, type and index are set; the other optional descriptor slots stay null and the
    * environment is the default.
    */
   private static ParamSpec createProperty(String name, ChainEvent type, int index) {
      int zero = 2 % 2;
      ParamSpec prop = new ParamSpec(PropertyNameFactory.create(name), type, null, null, null, null, index, null, Environment.DEFAULT);
      int next = tickB + 69;
      tickC = next % 128;
      int parity = next % 2;
      return prop;
   }

   /**
    * Reads args[0] unchanged, args[1] and args[2] as long, and args[3] and args[4] as int, so {o,
    * null, 5L, 7, null} gives TypedValue2(o, 0, 5, 7, 0). At least five arguments are required,
    * and a numeric slot that is not a Number throws ClassCastException.
    */
   @Override
   public final Object resolveWithArgs(Context4 context, Object[] args) {
      int zero = 2 % 2;
      Object first = args[0];
      long firstLong = ((Long) toLongArg(new Object[]{args[1]}, -634275049, 634275049, (int) System.currentTimeMillis())).longValue();
      long secondLong = ((Long) toLongArg(new Object[]{args[2]}, -634275049, 634275049, (int) System.currentTimeMillis())).longValue();
      Object firstIntObj = args[3];
      TypedValue2 result = new TypedValue2(first, firstLong, secondLong, toIntValue(firstIntObj), toIntValue(args[4]));
      int next = tickB + 75;
      tickC = next % 128;
      if (next % 2 != 0) {
         throw null;
      }
      return result;
   }

   /**
    * Only args[0] is read; null gives 0L and any Number is narrowed by longValue, so Double 2.9
    * gives 2, and the result is returned boxed.
    */
   private static Object toLongValue(Object[] args) {
      Object val = args[0];
      int zero = 2 % 2;
      int counter = tickB;
      int next = counter + 125;
      tickC = next % 128;
      int parity = next % 2;
      long result;
      if (val == null) {
         counter += 105;
         tickC = counter % 128;
         int nullParity = counter % 2;
         result = 0L;
      } else {
         result = ((Number) val).longValue();
      }
      return result;
   }

   /**
    * Null gives 0 and a Number is narrowed by intValue, so Long 5000000000 wraps to 705032704.
    */
   private static final int toIntValue(Object val) {
      int zero = 2 % 2;
      int result;
      if (val == null) {
         int next = tickC + 55;
         tickB = next % 128;
         int parity = next % 2;
         result = 0;
      } else {
         result = ((Number) val).intValue();
         int next = tickB + 117;
         tickC = next % 128;
         int parity = next % 2;
      }
      return result;
   }

   /**
    * Writes the decoded String into out[0]; name must hold at least length chars.
    */
   private static void decodeName(char[] name, int length, byte offset, Object[] out) {
      try {
         int zero = 2 % 2;
         ScanRegion ss = new ScanRegion();
         char[] key = keyChars;
         // The key table is mapped char by char through a method looked up at runtime.
         if (key != null) {
            int next = tickA + 81;
            tickD = next % 128;
            int keyLength;
            char[] mappedKey;
            if (next % 2 != 0) {
               keyLength = key.length;
               mappedKey = new char[keyLength];
            } else {
               keyLength = key.length;
               mappedKey = new char[keyLength];
            }
            int i = 0;
            while (i < keyLength) {
               int step = tickD + 119;
               tickA = step % 128;
               if (step % 2 == 0) {
                  char mapped;
                  try {
                     Object[] callArgs = {(int) key[i]};
                     // The reflective method is looked up once, cached under a fixed key in
                     // ReflectCache.methods and reused by every later call.
                     Object method = ReflectCache.methods.get(-61759546);
                     if (method == null) {
                        method = ((Class) ReflectCache.loadClass(Color.green(0), (char) (54144 - MotionEvent.axisFromString("")),
                              AndroidCharacter.getMirror('0') - 37)).getMethod("", int.class);
                        ReflectCache.methods.put(-61759546, method);
                     }
                     mapped = (Character) ((Method) method).invoke(null, callArgs);
                  } catch (Throwable e) {
                     // An InvocationTargetException is unwrapped so that the invoked method's own
                     // exception propagates; failures without a cause are rethrown as they are.
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  mappedKey[i] = mapped;
                  continue;
               }
               char mapped;
               try {
                  Object[] callArgs = {(int) key[i]};
                  Object method = ReflectCache.methods.get(-61759546);
                  if (method == null) {
                     method = ((Class) ReflectCache.loadClass(View.resolveSizeAndState(0, 0, 0),
                           (char) (54145 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                           11 - Gravity.getAbsoluteGravity(0, 0))).getMethod("", int.class);
                     ReflectCache.methods.put(-61759546, method);
                  }
                  mapped = (Character) ((Method) method).invoke(null, callArgs);
               } catch (Throwable e) {
                  Throwable cause = e.getCause();
                  if (cause != null) {
                     throw cause;
                  }
                  throw e;
               }
               mappedKey[i] = mapped;
               i++;
            }
            key = mappedKey;
         }

         char seed;
         try {
            Object[] callArgs = {(int) keySeed};
            Object method = ReflectCache.methods.get(-61759546);
            if (method == null) {
               method = ((Class) ReflectCache.loadClass(ViewConfiguration.getPressedStateDuration() >> 16,
                     (char) (54145 - (android.os.Process.myPid() >> 22)), 10 - TextUtils.indexOf("", '0')))
                     .getMethod("", int.class);
               ReflectCache.methods.put(-61759546, method);
            }
            // Seed is obtained the same way as the key chars and later serves as both row width
            // and column modulus.
            seed = (Character) ((Method) method).invoke(null, callArgs);
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }

         char[] decoded = new char[length];
         int pairEnd;
         // With an odd length, the last char has no partner and is decoded alone by subtracting
         // offset; length 5 gives pairEnd 4, a lone char at 4 and pairs (0,1) and (2,3).
         if (length % 2 != 0) {
            pairEnd = length - 1;
            decoded[pairEnd] = (char) (name[pairEnd] - offset);
         } else {
            pairEnd = length;
         }

         // Characters are decoded in pairs against the key table.
         if (pairEnd > 1) {
            int next = tickA + 27;
            tickD = next % 128;
            if (next % 2 != 0) {
               ss.left = 1;
            } else {
               ss.left = 0;
            }
            while (ss.left < pairEnd) {
               ss.topEdge = name[ss.left];
               ss.leftEdge = name[ss.left + 1];
               // An identical pair bypasses the key table, and each char only has offset removed.
               if (ss.topEdge == ss.leftEdge) {
                  decoded[ss.left] = (char) (ss.topEdge - offset);
                  decoded[ss.left + 1] = (char) (ss.leftEdge - offset);
                  int step = tickA + 51;
                  tickD = step % 128;
                  int parity = step % 2;
               } else {
                  int row;
                  try {
                     // The branches below read ss.top, ss.bottom, ss.right and ss.depth after
                     // these reflective calls, which receive ss and seed.
                     Object[] callArgs = {ss, ss, (int) seed, ss, ss, (int) seed, ss, ss, (int) seed, ss, ss, (int) seed, ss};
                     Object method = ReflectCache.methods.get(1683327277);
                     if (method == null) {
                        method = ((Class) ReflectCache.loadClass(KeyEvent.getMaxKeyCode() >> 16,
                              (char) (54145 - Drawable.resolveOpacity(0, 0)),
                              View.getDefaultSize(0, 0) + 11))
                              .getMethod("", Object.class, Object.class, int.class, Object.class,
                              Object.class, int.class, Object.class, Object.class, int.class,
                              Object.class, Object.class, int.class, Object.class);
                        ReflectCache.methods.put(1683327277, method);
                     }
                     row = (Integer) ((Method) method).invoke(null, callArgs);
                  } catch (Throwable e) {
                     Throwable cause = e.getCause();
                     if (cause != null) {
                        throw cause;
                     }
                     throw e;
                  }
                  if (row == ss.bottom) {
                     int column;
                     try {
                        Object[] callArgs = {ss, ss, (int) seed, (int) seed, ss, ss, (int) seed, (int) seed, ss, (int) seed, ss};
                        Object method = ReflectCache.methods.get(2135900775);
                        if (method == null) {
                           long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                           method = ((Class) ReflectCache.loadClass(-1 - (packedPositionForChild < 0L ? -1
                                 : packedPositionForChild == 0L ? 0 : 1),
                                 (char) (54145 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                 11 - View.MeasureSpec.getSize(0)))
                                 .getMethod("", Object.class, Object.class, int.class, int.class,
                                 Object.class, Object.class, int.class, int.class, Object.class,
                                 int.class, Object.class);
                           ReflectCache.methods.put(2135900775, method);
                        }
                        column = (Integer) ((Method) method).invoke(null, callArgs);
                     } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                           throw cause;
                        }
                        throw e;
                     }
                     // Positions are row-major in key: with seed 5, top 2 and bottom 3 the index
                     // is 2 * 5 + 3 = 13.
                     int index = ss.top * seed + ss.bottom;
                     decoded[ss.left] = key[column];
                     decoded[ss.left + 1] = key[index];
                  } else if (ss.right == ss.top) {
                     int step = tickA + 11;
                     tickD = step % 128;
                     int parity = step % 2;
                     // When right equals top, depth and bottom each step back one with wraparound,
                     // (x + seed - 1) % seed, so with seed 5 a value of 0 becomes 4.
                     ss.depth = (ss.depth + seed - 1) % seed;
                     ss.bottom = (ss.bottom + seed - 1) % seed;
                     int first = ss.right * seed + ss.depth;
                     int second = ss.top * seed + ss.bottom;
                     decoded[ss.left] = key[first];
                     decoded[ss.left + 1] = key[second];
                  } else {
                     // Otherwise the two rows keep their places and the column values cross: the
                     // first char takes right's row with bottom, and the second takes top's row
                     // with depth.
                     int first = ss.right * seed + ss.bottom;
                     int second = ss.top * seed + ss.depth;
                     decoded[ss.left] = key[first];
                     decoded[ss.left + 1] = key[second];
                  }
               }
               ss.left += 2;
            }
         }

         for (int i = 0; i < length; i++) {
            // Every decoded char, including an odd trailing one, is XORed with the same fixed mask
            // as the last step.
            decoded[i] ^= 0x359a;
         }

         // Callers cast this slot to String and intern it.
         out[0] = new String(decoded);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * The result is always true; the counter updates do not affect it.
    */
   @Override
   public final boolean isClosed() {
      int zero = 2 % 2;
      int counter = tickB;
      int next = counter + 53;
      tickC = next % 128;
      int parity = next % 2;
      int nextAgain = counter + 39;
      tickC = nextAgain % 128;
      int parityAgain = nextAgain % 2;
      return true;
   }

   /**
    * Performs the same conversion as resolveWithArgs uses for the long slots, with null giving 0.
    */
   private static final long unboxLong(Object val) {
      return ((Long) toLongArg(new Object[]{val}, -634275049, 634275049, (int) System.currentTimeMillis())).longValue();
   }

   // Rethrows a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
