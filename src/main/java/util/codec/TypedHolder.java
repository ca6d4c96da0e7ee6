/*
 * Pairs a Class with a value and exposes both through getters, while toString builds its text with
 * decodeString. decodeString gets a length and a start index from reflectively loaded helpers and
 * the static keys. It then rebuilds the characters one at a time by adding decoded deltas to the
 * previous character, reading byteTable or shortTable backward. Static counters change on every
 * call and are shared by all instances.
 */
package util.codec;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

/**
 * Holds a value together with its type.
 */
public final class TypedHolder<T> {
  private Class<T> type;
  private T value;
  /**
   * Returns the stored type; the counter updates around it do not affect the result.
   */
  public final Class<T> getType() {
    slotIndex = (slotOffset + 1) % 128;
    Class<T> type = this.type;
    slotOffset = (slotIndex + 53) % 128;
    return type;
  }
    /**
     * Counters kept mod 128 and shared by all instances; the getters and toString update them but
     * never read their parity.
     */
    private static int slotOffset;

    private static int slotIndex = 1;

    public final T getValue() {
      slotOffset = (slotIndex + 5) % 128;
      T value = this.value;
      slotIndex = (slotOffset + 41) % 128;
      return value;
    }

    /**
     * Source tables read by decodeString; byteTable is used whenever it is non-null, and
     * shortTable otherwise.
     */
    private static byte[] byteTable = new byte[]{};

    private static short[] shortTable;
    private static int slotA;
    private static int slotB = 1;
    /**
     * Keys passed to the helpers or XORed with a fixed long before they are used as offsets or
     * length adjustments; nothing in this class reassigns them.
     */
    private static int builderKey = -1571663347;
    private static int lengthKey = 851192922;
    private static int offsetKey = 9160029;

    @Override
    public final java.lang.String toString() {
      // Decodes a format pattern from fixed arguments, interns it, and formats it with two null
      // arguments, so any placeholder receives null.
      slotIndex = (slotOffset + 83) % 128;
      Object[] args = {null, null};
      Object[] out = new Object[1];
      decodeString(-842525043 - View.MeasureSpec.getSize(0),
          ExpandableListView.getPackedPositionGroup(0L) - 88,
          (byte) (ExpandableListView.getPackedPositionGroup(0L) - 5),
          1863418402 - View.MeasureSpec.getSize(0),
          (short) (TextUtils.lastIndexOf("", '0') + 34), out);
      String text = String.format(((String) out[0]).intern(), args);
      slotIndex = (slotOffset + 87) % 128;
      return text;
    }

    // Rebuilds a string from the byte or short table through reflectively loaded helpers.
    private static void decodeString(int offset, int lengthSeed, byte xorKey, int builderSeed,
        short shift, Object[] out) {
      // offset and lengthSeed feed the helpers that choose the start and the length, shift and
      // xorKey turn each table entry into a delta, and builderSeed goes only to the helper that
      // starts the string.
      try {
        DecodeState state = new DecodeState();
        StringBuilder builder = new StringBuilder();
        int length;
        try {
          Object[] args = {lengthSeed, lengthKey};
          // The same cache id serves both the length lookup and the index lookup below.
          Object method = ReflectCache.methods.get(2058506984);
          if (method == null) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            method = ((Class) ReflectCache.loadClass(
                1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                (char) (54145 - (android.os.Process.myPid() >> 22)), Color.blue(0) + 11))
                .getMethod("", int.class, int.class);
            ReflectCache.methods.put(2058506984, method);
          }
          length = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable throwable) {
          // Unwraps the reflection wrapper so the helper's own exception surfaces.
          Throwable cause = throwable.getCause();
          if (cause != null) {
            throw cause;
          }
          throw throwable;
        }
        int fromTable;
        // A helper result of -1 means the length must be read from a table; any other value is
        // used directly.
        if (length == -1) {
          fromTable = 1;
        } else {
          fromTable = 0;
        }
        if (fromTable != 0) {
          byte[] table = byteTable;
          if (table != null) {
            int step = slotB + 63;
            slotA = step % 128;
            int tableLength = table.length;
            byte[] converted = new byte[tableLength];
            // With slotB at 1 the step is 64, which is even, so conversion starts at entry 0; an
            // odd step skips entry 0.
            int start = step % 2 != 0 ? 1 : 0;
            for (int k = start; k < tableLength; k++) {
              byte entry = table[k];
              byte converted1;
              try {
                Object[] args = {(int) entry};
                Object method = ReflectCache.methods.get(-61551009);
                if (method == null) {
                  long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                  method = ((Class) ReflectCache.loadClass((packedPositionForChild < 0L ? -1
                      : packedPositionForChild == 0L ? 0 : 1) + 1,
                      (char) (View.getDefaultSize(0, 0) + 54145),
                      11 - TextUtils.getOffsetBefore("", 0))).getMethod("", int.class);
                  ReflectCache.methods.put(-61551009, method);
                }
                converted1 = (Byte) ((Method) method).invoke(null, args);
              } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                  throw cause;
                }
                throw throwable;
              }
              converted[k] = converted1;
            }
            slotB = (slotA + 111) % 128;
            table = converted;
          }
          // Length is the table entry at the helper-chosen index, XORed with the fixed long and
          // added to the XORed lengthKey, truncated to a byte; without a byte table the short
          // table is read at offset plus the XORed offsetKey.
          if (table != null) {
            slotB = (slotA + 115) % 128;
            byte[] source = byteTable;
            int index;
            try {
              Object[] args = {offset, offsetKey};
              Object method = ReflectCache.methods.get(2058506984);
              if (method == null) {
                method = ((Class) ReflectCache.loadClass(ViewConfiguration.getJumpTapTimeout() >> 16,
                    (char) (54145 - TextUtils.getOffsetAfter("", 0)),
                    10 - TextUtils.lastIndexOf("", '0', 0))).getMethod("", int.class, int.class);
                ReflectCache.methods.put(2058506984, method);
              }
              index = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable throwable) {
              Throwable cause = throwable.getCause();
              if (cause != null) {
                throw cause;
              }
              throw throwable;
            }
            length = (byte) ((byte) (int) (source[index] ^ 0xd9ea148632bc2c2eL)
                + (int) (lengthKey ^ 0xd9ea148632bc2c2eL));
          } else {
            length = (short) ((short) (int) (shortTable[offset + (int) (offsetKey ^ 0xd9ea148632bc2c2eL)]
                ^ 0xd9ea148632bc2c2eL) + (int) (lengthKey ^ 0xd9ea148632bc2c2eL));
          }
        }
        // A length of zero or less appends nothing, so out[0] receives the empty builder's text.
        if (length > 0) {
          // The start index points at the last entry of the run; fromTable adds one when the
          // length came from a table, and the loop below walks the index downward.
          state.index = offset + length - 2 + (int) (offsetKey ^ 0xd9ea148632bc2c2eL) + fromTable;
          Object appended;
          try {
            // The helper receives the state, the seed, the key and the builder, and state.current
            // is appended to the object it returns.
            Object[] args = {state, builderSeed, builderKey, builder};
            Object method = ReflectCache.methods.get(-1195372153);
            if (method == null) {
              int first = ViewConfiguration.getKeyRepeatDelay() >> 16;
              char second = (char) (KeyEvent.getDeadChar(0, 0) + 54145);
              float complexToFloat = TypedValue.complexToFloat(0);
              method = ((Class) ReflectCache.loadClass(first, second,
                  11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                  .getMethod("", Object.class, int.class, int.class, Object.class);
              ReflectCache.methods.put(-1195372153, method);
            }
            appended = ((Method) method).invoke(null, args);
          } catch (Throwable throwable) {
            Throwable cause = throwable.getCause();
            if (cause != null) {
              throw cause;
            }
            throw throwable;
          }
          ((StringBuilder) appended).append(state.current);
          // state.previous is the base that each later delta is added to.
          state.previous = state.current;
          byte[] table = byteTable;
          if (table != null) {
            slotA = (slotB + 39) % 128;
            int tableLength = table.length;
            byte[] converted = new byte[tableLength];
            for (int k = 0; k < tableLength; k++) {
              // This XORed copy only decides useBytes; the loop reads byteTable directly and
              // applies the same XOR to each entry.
              converted[k] = (byte) (int) (table[k] ^ 0xd9ea148632bc2c2eL);
            }
            table = converted;
          }
          int useBytes;
          if (table != null) {
            slotB = (slotA + 13) % 128;
            useBytes = 1;
          } else {
            useBytes = 0;
          }
          state.count = 1;
          // Appends length minus one more characters. Each one is the previous char plus the
          // sign-extended ((entry + shift) ^ xorKey), so a previous 100 and a masked value of -3
          // give 97.
          while (state.count < length) {
            if (useBytes != 0) {
              byte entry = (byte) (int) (byteTable[state.index--] ^ 0xd9ea148632bc2c2eL);
              state.current = (char) (state.previous + ((byte) (entry + shift) ^ xorKey));
            } else {
              short entry = (short) (int) (shortTable[state.index--] ^ 0xd9ea148632bc2c2eL);
              // Short entries follow the same rule with 16-bit deltas.
              state.current = (char) (state.previous + ((short) (entry + shift) ^ xorKey));
            }
            builder.append(state.current);
            state.previous = state.current;
            state.count++;
          }
        }
        out[0] = builder.toString();
      } catch (Throwable thrown) {
        // Any helper failure leaves unchanged through sneakyThrow.
        throw sneakyThrow(thrown);
      }
    }

    /**
     * Erasure removes the cast to X, so checked throwables pass through without a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws X {
      throw (X) thrown;
    }
  }
