/*
 * Builds a member whose name comes from String.format, using a decoded format string and a text
 * derived from the target, and keeps the target. create decodes two pieces with decodeChars and
 * passes the target and the first piece to Dispatcher.dispatch to get the format argument. It then
 * formats the name, constructs the member and sets its type when a type source is given.
 * decodeChars turns the static character table into a string through reflected per-character
 * mappings, slicing, rotation, reversal and a subtraction, with each step switched by its
 * arguments. Static counters stepped along the way are shared by every call, and only their parity
 * chooses between branches.
 */
package util.codec;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

/**
 * A member descriptor whose name is built from a format string and its target.
 */
public final class FormattedMember extends MemberDescriptor {

  /**
   * Counters kept in 0..127 by the modulo 128 on every update. stateLow and stateHigh feed each
   * other in decodeChars; rotation and rotationPrev do so in create.
   */
  private static int stateLow;
  private static int stateHigh = 1;
  private static int rotation;
  private static int rotationPrev = 1;
  private static char[] encodedChars = {};

  /** The target the name is formatted from. */
  private Context5 target;

/**
 * @param context, supplies the root context.
 * @param name, the formatted name.
 * @param target, the target of the member.
 */
  private FormattedMember(Context4 context, String name, Context5 target) {
    // The member is attached to the root reached through context.getRoot(), not to context itself.
    super(context.getRoot(), name);
    this.target = target;
  }
  
  /**
   * Creates a member whose name is formatted from the given target.
   * @param parameter, supplies the root context.
   * @param item, the target of the member.
   * @param _r, the type source, or null.
   * @return the new member.
   */
  public static FormattedMember create(Context4 parameter, Context5 item, ChainEvent _r) {
    int opaque = 2 % 2;
    int[] pattern = {};
    byte[] mask = {0, 0, 0, 1, 1, 1, 1, 1, 0};
    Object[] decoded = new Object[1];
    // decodeChars reads one mask byte per sliced character, so the slice length taken from pattern
    // may not exceed the nine entries of mask. Passing false means no reversal.
    decodeChars(pattern, mask, false, decoded);
    // The dispatch result is cast to String and becomes the single format argument. The
    // millisecond clock cut to int is passed as the last dispatch argument.
    Object[] formatArgs = {(String) Dispatcher.dispatch(new Object[]{item, ((String) decoded[0]).intern()},
        -500271638, 500271648, (int) System.currentTimeMillis())};
    int[] formatPattern = {};
    byte[] formatMask = {0, 0, 1, 1, 1, 1, 0, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1, 0, 1, 0, 0, 1, 1, 1, 1, 0, 1, 1, 1, 0,
        0, 0, 0, 1, 1, 0, 0, 0, 1, 1, 1, 1, 0, 1, 0, 0, 1, 1};
    Object[] format = new Object[1];
    // This piece is reversed, and the 48 mask entries bound its slice length in the same way.
    decodeChars(formatPattern, formatMask, true, format);
    // A format that needs more than the one supplied argument throws
    // MissingFormatArgumentException.
    String name = String.format(((String) format[0]).intern(), formatArgs);
    FormattedMember v = new FormattedMember(parameter, name, item);
    // A null _r leaves the type as the base constructor set it; otherwise setType takes it from
    // _r.getClassValue().
    if (_r != null) {
      int step = rotationPrev + 91;
      rotation = step % 128;
      int parity = step % 2;
      v.setType(_r);
    }
    int step = rotationPrev + 45;
    rotation = step % 128;
    int parity = step % 2;
    return v;
  }
  	
  /**
   * Decodes a string from the encoded character table and stores it in statusWrite[0].
   * @param pointer1, start, length, shift and rotation of the slice.
   * @param pointer2, per-character mode flags, or null.
   * @param pointer3, whether the result is reversed.
   */
  static private void decodeChars(int[] pointer1, byte[] pointer2, boolean pointer3, Object[] statusWrite) {
    try {
      int opaque = 2 % 2;
      ScanFrame p7 = new ScanFrame();
      // pointer1 supplies, in order, the slice start, the slice length, the amount subtracted from
      // each character at the end and the rotation count, so it needs at least four entries.
      int pointer25 = pointer1[0];
      int key = pointer1[1];
      int offset = pointer1[2];
      int _return = pointer1[3];
      char[] pointer26 = encodedChars;
      Throwable error;
      decode: {
        // Each table character is first mapped through a reflected int-to-Character method, cached
        // in ReflectionCache.methodCache, into a new array of the same length. A null table skips
        // this mapping.
        if (pointer26 != null) {
          int pointer27 = pointer26.length;
          char[] pointer28 = new char[pointer27];
          int index = 0;
          while (index < pointer27) {
            char encoded = pointer26[index];
            char charValue;
            try {
              Object[] args = {(int) encoded};
              Object method = ReflectionCache.methodCache.get(-61461636);
              if (method == null) {
                method = ((Class<?>) ReflectionCache.loadClass(Color.rgb(0, 0, 0) + 16777216,
                    (char) (TextUtils.getCapsMode("", 0, 0) + 54145),
                    TextUtils.indexOf("", "", 0) + 11)).getMethod("", int.class);
                ReflectionCache.methodCache.put(-61461636, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decode;
            }
            pointer28[index] = charValue;
            index++;
            int step = stateHigh + 103;
            stateLow = step % 128;
            if (step % 2 != 0) {
              int guard = 2 / 3;
            }
          }
          pointer26 = pointer28;
        }
        char[] pointer34 = new char[key];
        // The slice is copied from the mapped table. A start plus length past the table's end
        // throws ArrayIndexOutOfBoundsException.
        System.arraycopy(pointer26, pointer25, pointer34, 0, key);
        // With a mask, each character goes through one of two reflected two-argument methods: flag
        // 1 picks the first, any other value the second. Both receive the current character and
        // the character produced just before it, so each output depends on the one before, and the
        // first call sees the null character.
        if (pointer2 != null) {
          char[] pointer22 = new char[key];
          p7.frameId = 0;
          char previous = '\0';
          // The loop has no increment of its own. frameId moves only through the reflected call
          // that receives p7 at the end of each pass.
          while (p7.frameId < key) {
            if (pointer2[p7.frameId] == 1) {
              int position = p7.frameId;
              char current = pointer34[p7.frameId];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = ReflectionCache.methodCache.get(-1142011468);
                if (method == null) {
                  method = ((Class<?>) ReflectionCache.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                      (char) (View.resolveSizeAndState(0, 0, 0) + 54145),
                      11 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                      .getMethod("", int.class, int.class);
                  ReflectionCache.methodCache.put(-1142011468, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decode;
              }
              pointer22[position] = charValue;
            } else {
              int position = p7.frameId;
              char current = pointer34[p7.frameId];
              char charValue;
              try {
                Object[] args = new Object[2];
                args[1] = (int) previous;
                args[0] = (int) current;
                Object method = ReflectionCache.methodCache.get(1377948466);
                if (method == null) {
                  int tapTimeout = ViewConfiguration.getTapTimeout() >> 16;
                  char classKey = (char) (54145 - TextUtils.indexOf("", "", 0));
                  double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                  method = ((Class<?>) ReflectionCache.loadClass(tapTimeout, classKey,
                      (convertQuartSecToDecDegrees > 0.0 ? 1
                      : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 11))
                      .getMethod("", int.class, int.class);
                  ReflectionCache.methodCache.put(1377948466, method);
                }
                charValue = (Character) ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                error = thrown;
                break decode;
              }
              pointer22[position] = charValue;
            }
            previous = pointer22[p7.frameId];
            try {
              Object[] args = {p7, p7};
              Object method = ReflectionCache.methodCache.get(2012645555);
              if (method == null) {
                method = ((Class<?>) ReflectionCache.loadClass(ViewConfiguration.getKeyRepeatDelay() >> 16,
                    (char) (54145 - TextUtils.getTrimmedLength("")),
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                    .getMethod("", Object.class, Object.class);
                ReflectionCache.methodCache.put(2012645555, method);
              }
              ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              error = thrown;
              break decode;
            }
          }
          pointer34 = pointer22;
        }
        // A positive _return rotates the slice. In the odd-parity branch the first _return
        // characters move to the end, so with key 5 and _return 2, abcde becomes cdeab.
        if (_return > 0) {
          int step = stateLow + 91;
          stateHigh = step % 128;
          if (step % 2 == 0) {
            char[] pointer38 = new char[key];
            System.arraycopy(pointer34, 0, pointer38, 1, key);
            System.arraycopy(pointer38, 1, pointer34, key / _return, _return);
            System.arraycopy(pointer38, _return, pointer34, 0, key << _return);
          } else {
            char[] pointer38 = new char[key];
            System.arraycopy(pointer34, 0, pointer38, 0, key);
            int tail = key - _return;
            System.arraycopy(pointer38, 0, pointer34, tail, _return);
            System.arraycopy(pointer38, _return, pointer34, 0, tail);
          }
        }
        // When pointer3 is set, the even inner-step branch fills position i from key - i - 1,
        // writing the slice back to front, so abc becomes cba.
        if (pointer3) {
          int step = stateLow + 119;
          stateHigh = step % 128;
          char[] pointer19;
          if (step % 2 == 0) {
            pointer19 = new char[key];
            p7.frameId = 1;
          } else {
            pointer19 = new char[key];
            p7.frameId = 0;
          }
          while (p7.frameId < key) {
            int innerStep = stateHigh + 71;
            stateLow = innerStep % 128;
            int next;
            if (innerStep % 2 != 0) {
              int position = p7.frameId;
              pointer19[position] = pointer34[0];
              next = p7.frameId / 0;
            } else {
              pointer19[p7.frameId] = pointer34[key - p7.frameId - 1];
              next = p7.frameId + 1;
            }
            p7.frameId = next;
          }
          pointer34 = pointer19;
        }
        // A positive pointer1[2] is subtracted from each character, and the char cast keeps the
        // result in 16 bits; with 3, d becomes a. When the counter step is even, index 0 is
        // skipped and left unshifted.
        if (offset > 0) {
          int step = stateLow + 43;
          stateHigh = step % 128;
          if (step % 2 == 0) {
            p7.frameId = 1;
          } else {
            p7.frameId = 0;
          }
          while (p7.frameId < key) {
            pointer34[p7.frameId] = (char) (pointer34[p7.frameId] - pointer1[2]);
            p7.frameId++;
          }
        }
        // The result goes back through statusWrite[0], where create casts and interns it.
        statusWrite[0] = new String(pointer34);
        return;
      }
      // Reached only after a failed reflected call. A wrapped failure is unwrapped to its cause
      // before rethrowing, and the outer catch rethrows it unchecked through sneakyThrow.
      Throwable cause = error.getCause();
      if (cause != null) {
        throw cause;
      }
      throw error;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure makes the cast a no-op, so the throwable propagates as it is. The return type only
    // lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
