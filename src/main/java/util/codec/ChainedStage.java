package util.codec;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * A chain stage that reads an id for each written target, binds the target to the matching entry
 * of a context, and then hands the target on to the next stage held by its Scope3 parent; every
 * copy-style factory method keeps that same parent.
 */
public final class ChainedStage extends ChainBase {

   /**
    * Unpacks the array built by accept (slot 0 the stage, slot 1 the item, slot 2 the position)
    * and runs transform on them, discarding its value so the caller gets null.
    */
   private static Object forward(final Object[] args) {
      ChainedStage self = (ChainedStage) args[0];
      Object item = args[1];
      Object position = args[2];
      int unused = 2 % 2;
      int tick = tickB + 71;
      tickA = tick % 128;
      int parity = tick % 2;
      self.transform(item, position);
      if (parity != 0) {
         throw null;
      }
      return null;
   }

    /**
     * Static entry that only forwards the payload; the three int arguments are never read, so
     * accept may pass any values.
     */
    public static Object dispatch(Object[] payload, int ignoreFirst, int ignoreSecond, int ignoreThird) {
        return forward(payload);
    }

   /**
    * Scope3 that owns this stage; writeValue and transform read its nextStage, idSource and
    * idLookup on each call, so every stage copied from this one follows the same parent.
    */
   private Scope3 parent;

   /**
    * Copy constructor used by withToken and withContext: the base class receives the new registry
    * and property, while the parent is shared with source rather than rebuilt.
    */
   private ChainedStage(ChainedStage source, DeserializerRegistry<?> registry, BeanProperty property) {
      super(source, registry, property);
      this.parent = source.parent;
   }

   /**
    * Key, type and registry all come from the scope, so a stage made here starts with the scope's
    * registry and that scope as its parent.
    */
   public ChainedStage(Scope3 scope, Environment environment) {
      super(scope.key, scope.getType(), environment, scope.getRegistry());
      this.parent = scope;
   }

   /**
    * Packs itself with item and position into a three-slot array and goes through dispatch, which
    * ends in transform; any result is dropped.
    */
   @Override
   public final void accept(Object item, final Object position) {
      dispatch(new Object[]{this, item, position}, 1441423648, -1441423648, System.identityHashCode(this));
   }

   /**
    * Returns a new stage with the given selector applied by the base class; this stage is left
    * unchanged.
    */
   @Override
   public final ChainBase withSelector(Context5 selector) {
      int unused = 2 % 2;
      ChainedStage stage = new ChainedStage(this, selector);
      int tick = tickA + 125;
      tickB = tick % 128;
      if (tick % 2 == 0) {
         throw null;
      }
      return stage;
   }

   /**
    * Copy constructor for withSelector, keeping the parent of source.
    */
   private ChainedStage(ChainedStage source, Context5 selector) {
      super(source, selector);
      this.parent = source.parent;
   }

   /**
    * Passing the registry already held returns this instance without copying. Otherwise a copy
    * gets the new registry; if the current registry object is also the one stored as property, the
    * new registry takes over both roles, else the existing property is kept.
    */
   @Override
   public final ChainBase withToken(DeserializerRegistry<?> registry) {
      int unused = 2 % 2;
      int tick = tickB + 9;
      tickA = tick % 128;
      if (tick % 2 != 0) {
         DeserializerRegistry<Object> current = this.registry;
         throw null;
      }
      if (this.registry == registry) {
         int check = tickA + 105;
         tickB = check % 128;
         if (check % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
         }
         return this;
      } else {
         BeanProperty replacement;
         if (this.registry == this.property) {
            int check = tickA + 59;
            tickB = check % 128;
            int parity = check % 2;
            replacement = registry;
         } else {
            replacement = this.property;
         }
         return new ChainedStage(this, registry, replacement);
      }
   }

   /**
    * Copies the stage with the same registry and the given property, leaving this one unchanged.
    */
   @Override
   public final ChainBase withContext(BeanProperty property) {
      int unused = 2 % 2;
      ChainedStage stage = new ChainedStage(this, this.registry, property);
      int tick = tickB + 111;
      tickA = tick % 128;
      if (tick % 2 != 0) {
         int trap = 91 / 0;
      }
      return stage;
   }

   /**
    * Its only return statement yields null, so callers must cope with a missing result.
    */
   @Override
   public final Result5 createResult() {
      int unused = 2 % 2;
      int base = tickB;
      int tick = base + 125;
      tickA = tick % 128;
      int parity = tick % 2;
      int check = base + 55;
      tickA = check % 128;
      if (check % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return null;
   }

   /**
    * Same work as writeValue, with the returned value thrown away.
    */
   @Override
   public final void write(Request2 request, Context4 context, Object target) {
      int unused = 2 % 2;
      int tick = tickB + 49;
      tickA = tick % 128;
      int parity = tick % 2;
      this.writeValue(request, context, target);
      int nextTick = tickA + 21;
      tickB = nextTick % 128;
      int nextParity = nextTick % 2;
   }

   /**
    * Three outcomes: null when the request is at Handler3.EMPTY, the value from the parent's next
    * stage when one is set, or target itself otherwise.
    */
   @Override
   public final Object writeValue(Request2 request, Context4 context, Object target) {
      int unused = 2 % 2;
      // At EMPTY neither the registry is read nor the context touched, so nothing is bound.
      if (request.isAt(Handler3.EMPTY)) {
         int tick = tickB + 119;
         tickA = tick % 128;
         int parity = tick % 2;
         return null;
      }
      // The id must be read first, since findEntry keys on it together with the parent's idSource
      // and idLookup; the target is then bound to the entry found.
      Object id = this.registry.read(request, context);
      context.findEntry(id, this.parent.idSource, this.parent.idLookup).bind(target);
      // Example: with no next stage, a call that reads id 7 binds target under 7 and returns
      // target unchanged; with a next stage, that stage receives (target, 7) and its value is
      // returned.
      ChainBase next = this.parent.nextStage;
      if (next != null) {
         int tick = tickA + 45;
         tickB = tick % 128;
         int parity = tick % 2;
         Object value = next.transform(target, id);
         if (parity == 0) {
            int trap = 75 / 0;
         }
         return value;
      }
      return target;
   }

   /**
    * Pure delegation to the parent's next stage; without one the stage cannot transform and fails
    * instead.
    */
   @Override
   public final Object transform(Object item, Object position) {
      int unused = 2 % 2;
      int tick = tickA + 99;
      tickB = tick % 128;
      int parity = tick % 2;
      ChainBase next = this.parent.nextStage;
      if (next != null) {
         int check = tickB + 61;
         tickA = check % 128;
         Object value;
         if (check % 2 != 0) {
            value = next.transform(item, position);
            int trap = 15 / 0;
         } else {
            value = next.transform(item, position);
         }
         return value;
      }
      // Arguments for buildMessage come from platform calls on fixed inputs plus fixed constants;
      // the text it produces is interned and becomes the exception message.
      int offset = Gravity.getAbsoluteGravity(0, 0) - 486645937;
      int lengthSeed = -5 - View.MeasureSpec.getSize(0);
      long threadTime = SystemClock.currentThreadTimeMillis();
      byte mask = (byte) (109 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
      int seed = -835879177 - TextUtils.lastIndexOf("", '0');
      short shift = (short) TextUtils.getOffsetBefore("", 0);
      Object[] result = new Object[1];
      buildMessage(offset, lengthSeed, mask, seed, shift, result);
      String message = ((String) result[0]).intern();
      throw new UnsupportedOperationException(message);
   }

   // Decodes an obfuscated message from the static tables into result[0].
   private static void buildMessage(int offset, int lengthSeed, byte mask, int seed, short shift, Object[] result) {
      // The whole body sits in a try so that any failure, including one from a reflective call, is
      // rethrown unchecked through sneakyThrow.
      try {
         int unused = 2 % 2;
         CharSlot state = new CharSlot();
         StringBuilder builder = new StringBuilder();
         // The length comes from a reflective static call "w"(lengthSeed, keyC) on a class found
         // by DynamicBridge.resolveClass; the Method is cached in DynamicBridge.methodCache under
         // a fixed int key, so the lookup runs once and later calls with that key reuse it.
         int lengthKey = keyC;
         // failure holds the exception from any reflective step; break decode jumps past the
         // labelled block straight to the unwrap-and-rethrow code.
         Throwable failure;
         decode: {
            int length;
            try {
               Object[] lengthArgs = new Object[2];
               lengthArgs[1] = lengthKey;
               lengthArgs[0] = lengthSeed;
               Object method = DynamicBridge.methodCache.get(2058506984);
               if (method == null) {
                  int classIndex = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                  char classKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 54146);
                  long uptime = SystemClock.uptimeMillis();
                  method = ((Class) DynamicBridge.resolveClass(classIndex, classKey,
                          12 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)))
                          .getMethod("w", int.class, int.class);
                  DynamicBridge.methodCache.put(2058506984, method);
               }
               length = (Integer) ((Method) method).invoke(null, lengthArgs);
            } catch (Throwable e) {
               failure = e;
               break decode;
            }
            int negative;
            // A returned length of -1 means the real length must be read from a table; negative
            // then becomes 1, which also shifts the start position by one.
            if (length == -1) {
               int tick = decodeTickA + 19;
               decodeTickB = tick % 128;
               int parity = tick % 2;
               negative = 1;
            } else {
               negative = 0;
            }
            if ((negative ^ 1) != 1) {
               // Byte table path: each entry is passed through reflective "u" and the results
               // replace only the local copy, so the static byteTable keeps its original bytes.
               byte[] table = byteTable;
               if (table != null) {
                  int tableLength = table.length;
                  byte[] decoded = new byte[tableLength];
                  int index = 0;
                  while (index < tableLength) {
                     int tick = decodeTickA + 5;
                     decodeTickB = tick % 128;
                     int parity = tick % 2;
                     byte raw = table[index];
                     byte value;
                     try {
                        Object[] byteArgs = {(int) raw};
                        Object method = DynamicBridge.methodCache.get(-61551009);
                        if (method == null) {
                           int classIndex = View.resolveSizeAndState(0, 0, 0);
                           char classKey = (char) (Color.alpha(0) + 54145);
                           long uptime = SystemClock.uptimeMillis();
                           method = ((Class) DynamicBridge.resolveClass(classIndex, classKey,
                                   12 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)))
                                   .getMethod("u", int.class);
                           DynamicBridge.methodCache.put(-61551009, method);
                        }
                        value = (Byte) ((Method) method).invoke(null, byteArgs);
                     } catch (Throwable e) {
                        failure = e;
                        break decode;
                     }
                     decoded[index] = value;
                     index++;
                     int nextTick = decodeTickA + 33;
                     decodeTickB = nextTick % 128;
                     int nextParity = nextTick % 2;
                  }
                  table = decoded;
               }
               // The index into byteTable comes from another "w" call on offset and keyA, sharing
               // the cache slot used for the length lookup; with no byte table, shortTable is
               // indexed directly instead.
               if (table != null) {
                  int tick = decodeTickB + 47;
                  decodeTickA = tick % 128;
                  int parity = tick % 2;
                  byte[] source = byteTable;
                  int indexKey = keyA;
                  int tableIndex;
                  try {
                     Object[] indexArgs = new Object[2];
                     indexArgs[1] = indexKey;
                     indexArgs[0] = offset;
                     Object method = DynamicBridge.methodCache.get(2058506984);
                     if (method == null) {
                        method = ((Class) DynamicBridge.resolveClass(ViewConfiguration.getLongPressTimeout() >> 16,
                                (char) (54145 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                11 - View.combineMeasuredStates(0, 0))).getMethod("w", int.class, int.class);
                        DynamicBridge.methodCache.put(2058506984, method);
                     }
                     tableIndex = (Integer) ((Method) method).invoke(null, indexArgs);
                  } catch (Throwable e) {
                     failure = e;
                     break decode;
                  }
                  length = (byte) ((byte) (int) (source[tableIndex] ^ 0xd9ea148632bc2c2eL)
                          + (int) (keyC ^ 0xd9ea148632bc2c2eL));
               } else {
                  length = (short) ((short) (int) (shortTable[offset + (int) (keyA ^ 0xd9ea148632bc2c2eL)]
                          ^ 0xd9ea148632bc2c2eL) + (int) (keyC ^ 0xd9ea148632bc2c2eL));
               }
            }
            // A non-positive length skips decoding, leaving result[0] as an empty string.
            if (length > 0) {
               // position is the table slot for the second character; the loop then walks it
               // downward by one slot per character.
               state.position = offset + length - 2 + (int) (keyA ^ 0xd9ea148632bc2c2eL) + negative;
               int decodeKey = keyB;
               Object output;
               // The first character comes from reflective "v", which receives state, seed, keyB
               // and the builder; it has to set state.current and return the builder that is
               // appended to.
               try {
                  Object[] charArgs = new Object[4];
                  charArgs[3] = builder;
                  charArgs[2] = decodeKey;
                  charArgs[1] = seed;
                  charArgs[0] = state;
                  Object method = DynamicBridge.methodCache.get(-1195372153);
                  if (method == null) {
                     int classIndex = android.os.Process.myPid() >> 22;
                     char classKey = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 54145);
                     long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                     method = ((Class) DynamicBridge.resolveClass(classIndex, classKey,
                             11 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)))
                             .getMethod("v", Object.class, int.class, int.class, Object.class);
                     DynamicBridge.methodCache.put(-1195372153, method);
                  }
                  output = ((Method) method).invoke(null, charArgs);
               } catch (Throwable e) {
                  failure = e;
                  break decode;
               }
               ((StringBuilder) output).append(state.current);
               state.previous = state.current;
               // This decoded copy only decides between the byte and short paths; the loop below
               // reads byteTable itself.
               byte[] table = byteTable;
               if (table != null) {
                  int tableLength = table.length;
                  byte[] decoded = new byte[tableLength];
                  for (int index = 0; index < tableLength; index++) {
                     decoded[index] = (byte) (int) (table[index] ^ 0xd9ea148632bc2c2eL);
                  }
                  table = decoded;
               }
               int useBytes = table != null ? 1 : 0;
               // Index starts at 1 because the first character already came from "v". Example:
               // length 3 runs the loop for indexes 1 and 2, giving three characters in all.
               state.index = 1;
               while (state.index < length) {
                  if ((useBytes ^ 1) != 1) {
                     int tick = decodeTickA + 59;
                     decodeTickB = tick % 128;
                     int parity = tick % 2;
                     byte byteLookup = (byte) (int) (byteTable[state.position--] ^ 0xd9ea148632bc2c2eL);
                     // Each character is the previous one plus the table entry after shift and XOR
                     // with mask, so a wrong character carries into all that follow.
                     state.current = (char) (state.previous + ((byte) (byteLookup + shift) ^ mask));
                  } else {
                     short itemLookup = (short) (int) (shortTable[state.position--] ^ 0xd9ea148632bc2c2eL);
                     state.current = (char) (state.previous + ((short) (itemLookup + shift) ^ mask));
                  }
                  builder.append(state.current);
                  state.previous = state.current;
                  state.index++;
               }
            }
            result[0] = builder.toString();
            return;
         }
         // Reflective calls wrap the thrown exception, so its cause is rethrown when present,
         // otherwise the caught throwable itself.
         Throwable cause = failure.getCause();
         if (cause != null) {
            throw cause;
         }
         throw failure;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The cast to T is erased at runtime, so a checked throwable passes through without being
    * declared; the RuntimeException return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   // Counters driving the opaque branch checks.
   private static int decodeTickA;
   private static int decodeTickB = 1;
   /**
    * keyA, keyB and keyC feed buildMessage: keyA and keyC are XORed with the fixed long before use
    * as offset and length adjustments, while keyB goes to "v" as it stands.
    */
   private static int keyA = 800951455;
    private static int keyB = 57585013;
    private static int keyC = 851192929;
    private static int tickA; private static int tickB = 1;
   /**
    * Read only on buildMessage's short path, taken when byteTable is null.
    */
   private static short[] shortTable;
   /**
    * Source entries for buildMessage; decoding reads them and works on copies, never writing back.
    */
   private static byte[] byteTable = {71, 64, 79, -73, 67, -65, 96, -96, 79, -66, 97, -97, -69, 72, 67, -81, 66, 77, 80, 113,
           -13, 67, 12, -17, 80, -69, 10, -18, 81, -69, -74, 22, -27, 71, 64, 79, -73, 67, -65, 96, -82, 89, -105, 83,
           -68, -71, 74, 81, 109, -16, -67, 13, -75, 67, -10, 77, -80, 17, -10, 66, 73, -68, 1, -18, 71, 67, 12, -2,
           -70, -75, 68, 69, 87, 46};

}
