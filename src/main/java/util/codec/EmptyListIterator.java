/*
 * An always-empty ListIterator, shared through the single INSTANCE built after initTables fills
 * the decoding state. hasNext and hasPrevious return false, nextIndex returns 0, and next and
 * previous end in NoSuchElementException. previousIndex and remove go through dispatch, whose
 * check sends previousIndex to fallback (returning -1) and makes remove throw
 * UnsupportedOperationException; add and set throw that exception directly. Every exception
 * message is rebuilt by decodeChars from encodedChars, the index bytes, a computed offset and key,
 * using methods resolved by reflection and cached in ReflectionCache. The static counters are
 * shared by all calls and advance modulo 128.
 */
package util.codec;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class EmptyListIterator implements ListIterator {
  /**
   * Both flags are set true by initTables, and decodeChars tests forwardFlag first, so its forward
   * branch is the one that runs.
   */
  private static boolean forwardFlag;
  private static boolean reverseFlag;
  /**
   * rotation and rotationIndex are shared step counters; each method adds a constant to one of
   * them and stores the result modulo 128 in the other.
   */
  private static int rotationIndex;
  private static int rotation;
  /**
   * Each char in this table passes through the reflected "r" method before it is used, so the
   * stored values are never read as text directly.
   */
  private static char[] encodedChars;
  /**
   * Passed through the reflected "s" method to get the value that decodeChars subtracts from each
   * looked-up char.
   */
  private static int key;
  /**
   * stepA and stepB form a second pair of step counters, used only inside decodeChars and also
   * kept modulo 128.
   */
  private static int stepA;
  private static int stepB = 1;

  public static final EmptyListIterator INSTANCE;

  static {
    stepB = 1;
    rotationIndex = 1;

    // Must run before any message is decoded, because decodeChars reads key, both flags and
    // encodedChars, all of which initTables assigns.
    initTables();
    INSTANCE = new EmptyListIterator();
    int step = rotation + 111;
    rotationIndex = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
  }

  /**
   * Routes to {@link #fallback(Object[])} unless the arguments satisfy the mixed boolean-arithmetic
   * check; otherwise throws {@link UnsupportedOperationException}.
   */
  public static Object dispatch(Object[] mutableObjects, int method, int constant, int hash) {
    int notMethod = ~method;
    int notConstant = ~constant;
    int notHash = ~hash;
    int notHashOrMethod = ~(hash | method);
    // Checked bit by bit over all eight combinations, this sum equals method + constant modulo
    // 2^32 and ignores hash; for example remove passes -1450004445 and 1450004446 (sum 1), while
    // previousIndex passes 1694757828 and -1694757828 (sum 0).
    if (method * -519 + constant * 521 + (~(constant | hash) | ~(notMethod | notConstant | notHash)) * 520
        + (~(notConstant | notHash) | notHashOrMethod) * -1040
        + (~(method | notConstant) | ~(notMethod | notHash) | notHashOrMethod) * 520 != 1) {
      return fallback(mutableObjects);
    }
    // The cast throws ClassCastException if the first argument is not an EmptyListIterator, before
    // any decoding starts.
    final EmptyListIterator emptyListIterator = (EmptyListIterator) mutableObjects[0];

    byte[] indices = new byte[]{-119, -120, -121, -122, -110, -125, -112, -112, -120, -110, -118, -111, -112, -119, -120, -113, -115, -123, -125, -124, -118, -124, -120, -114, -118, -115, -125, -122, -124, -120, -126, -126, -116, -117, -118, -122, -120, -119, -118, -117, -121, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    // The sign of the zoom-controls timeout is added to 126, so a positive timeout gives an offset
    // of 127, the same value that set and add compute.
    int offset = (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1)) + 126;
    Object[] result = new Object[1];
    // The null int and char arrays are never read, because forwardFlag is true and the forward
    // branch returns or fails before the other branches.
    decodeChars(indices, (int[]) null, (char[]) null, offset, result);
    String message = ((String) (result[0])).intern();

    UnsupportedOperationException exception = new UnsupportedOperationException(message);
    throw exception;
  }

  /**
   * Private so that INSTANCE is the only object of this type.
   */
  private EmptyListIterator() {
  }

  @Override
  public final Object next() {
    int step = rotation + 73;
    rotationIndex = step % 128;
    // The helper always throws, so next ends with NoSuchElementException, matching an iterator
    // that has no element.
    Void value = throwNoSuchElementNext();
    int nextStep = rotation + 107;
    rotationIndex = nextStep % 128;
    if (nextStep % 2 == 0) {
      throw null;
    }
    return value;
  }

  @Override
  public final Object previous() {
    int step = rotationIndex + 93;
    rotation = step % 128;
    int parity = step % 2;
    Void value = throwNoSuchElementPrevious();
    if (parity != 0) {
      int ignored = 97 / 0;
    }
    return value;
  }

  /**
   * Declared to return Void so the caller can assign its result, yet every path throws.
   */
  private static Void throwNoSuchElementNext() {
    NoSuchElementException exception = new NoSuchElementException();
    throw exception;
  }

  private static Void throwNoSuchElementPrevious() {
    NoSuchElementException exception = new NoSuchElementException();
    throw exception;
  }

  /**
   * Decodes a string from the encoded character table, picking characters through the given
   * index array, and stores it in {@code result[0]}.
   */
  private static void decodeChars(byte[] byteIndices, int[] intIndices, char[] charIndices, int offset, Object[] result) {
    // The outer try lets any failure, checked or not, leave through rethrow without a throws
    // clause.
    try {
      Cursor2 cursor = new Cursor2();
      char[] table = encodedChars;
      Throwable failure;
      decode: {
        if (table != null) {
          int tableLength = table.length;
          // Decoding writes into a fresh array, so encodedChars keeps its stored values for later
          // calls.
          char[] decodedTable = new char[tableLength];
          int tableStep = stepA + 27;
          stepB = tableStep % 128;

          for (int index = 0; index < tableLength; index++) {
            char encoded = table[index];
            char plain;
            try {
              Object[] args = {(int) encoded};
              // Methods are cached under a fixed int key; the first call resolves the class and
              // method by name and stores them, and later calls reuse the cached Method.
              Object method = ReflectionCache.methodCache.get(-61640382);
              if (method == null) {
                method = ((Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "", 0),
                    (char) (54145 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                    11 - TextUtils.getOffsetBefore("", 0))).getMethod("r", int.class);
                ReflectionCache.methodCache.put(-61640382, method);
              }
              // A null receiver is passed because the resolved method is invoked as a static
              // method.
              plain = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable thrown) {
              failure = thrown;
              // Leaving the labeled block skips the result assignment and reaches the shared
              // handler with failure set.
              break decode;
            }
            decodedTable[index] = plain;
          }

          table = decodedTable;
        }

        int keyValue;
        try {
          Object[] args = {key};
          Object method = ReflectionCache.methodCache.get(-61610591);
          if (method == null) {
            method = ((Class) ReflectionCache.resolveClass(Gravity.getAbsoluteGravity(0, 0),
                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 54145),
                59 - AndroidCharacter.getMirror('0'))).getMethod("s", int.class);
            ReflectionCache.methodCache.put(-61610591, method);
          }
          // keyValue is computed once per decode and subtracted from every char in the branches
          // below.
          keyValue = (Integer) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
          failure = thrown;
          break decode;
        }

        if (forwardFlag) {
          cursor.length = byteIndices.length;
          char[] decoded = new char[cursor.length];
          cursor.index = 0;

          // The loop body never changes cursor.index itself; the loop only ends through the
          // reflected "y" call, which receives the cursor as both arguments.
          while (cursor.index < cursor.length) {
            int step = stepA + 45;
            stepB = step % 128;
            if (step % 2 == 0) {
              decoded[cursor.index] = (char) (table[byteIndices[cursor.length % 0 % cursor.index] >> offset] >>> keyValue);
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methodCache.get(-1369455126);
                if (method == null) {
                  float minVolume = AudioTrack.getMinVolume();
                  method = ((Class) ReflectionCache.resolveClass(minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1),
                      (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 54145),
                      11 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                      .getMethod("y", Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1369455126, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
            } else {
              // Indices are read from the end of byteIndices, so the output is built in reverse
              // order; each index byte is shifted by offset, and keyValue is subtracted before
              // narrowing to char.
              decoded[cursor.index] = (char) (table[byteIndices[cursor.length - 1 - cursor.index] + offset] - keyValue);
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methodCache.get(-1369455126);
                if (method == null) {
                  method = ((Class) ReflectionCache.resolveClass(View.resolveSizeAndState(0, 0, 0),
                      (char) (54144 - MotionEvent.axisFromString("")),
                      (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11))
                      .getMethod("y", Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1369455126, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
            }
          }

          result[0] = new String(decoded);
          return;
        }

        // Reached only when forwardFlag is false; it reads charIndices, so that array must then be
        // non-null.
        if (reverseFlag) {
          cursor.length = charIndices.length;
          char[] decoded = new char[cursor.length];
          cursor.index = 0;

          while (cursor.index < cursor.length) {
            int step = stepB + 45;
            stepA = step % 128;
            if (step % 2 != 0) {
              decoded[cursor.index] = (char) (table[charIndices[(cursor.length >>> 1) / cursor.index] % offset] - keyValue);
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methodCache.get(-1369455126);
                if (method == null) {
                  int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                  char lookupKey = (char) (MotionEvent.axisFromString("") + 54146);
                  float minVolume = AudioTrack.getMinVolume();
                  method = ((Class) ReflectionCache.resolveClass(packedPositionType, lookupKey,
                      (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 11))
                      .getMethod("y", Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1369455126, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
            } else {
              // Same pattern as the forward branch, but the index comes from charIndices and
              // offset is subtracted instead of added.
              decoded[cursor.index] = (char) (table[charIndices[cursor.length - 1 - cursor.index] - offset] - keyValue);
              try {
                Object[] args = {cursor, cursor};
                Object method = ReflectionCache.methodCache.get(-1369455126);
                if (method == null) {
                  float complexToFloat = TypedValue.complexToFloat(0);
                  int first = complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1);
                  char lookupKey = (char) (54145 - View.MeasureSpec.getMode(0));
                  float otherComplexToFloat = TypedValue.complexToFloat(0);
                  method = ((Class) ReflectionCache.resolveClass(first, lookupKey,
                      11 - (otherComplexToFloat > 0.0F ? 1 : (otherComplexToFloat == 0.0F ? 0 : -1))))
                      .getMethod("y", Object.class, Object.class);
                  ReflectionCache.methodCache.put(-1369455126, method);
                }
                ((Method) method).invoke(null, args);
              } catch (Throwable thrown) {
                failure = thrown;
                break decode;
              }
            }
          }

          result[0] = new String(decoded);
          return;
        }

        // Reached only when both flags are false; this loop advances the cursor itself instead of
        // calling the reflected method.
        cursor.length = intIndices.length;
        char[] decoded = new char[cursor.length];
        cursor.index = 0;
        int step = stepA + 105;
        stepB = step % 128;

        while (cursor.index < cursor.length) {
          decoded[cursor.index] = (char) (table[intIndices[cursor.length - 1 - cursor.index] - offset] - keyValue);
          cursor.index++;
        }

        result[0] = new String(decoded);
        return;
      }
      // Method.invoke wraps an exception thrown inside the target in InvocationTargetException, so
      // the cause is rethrown when present and the wrapper only when it has none.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // rethrow is generic, so checked throwables pass through unchecked; the throw in front of it
      // only satisfies the compiler.
      throw rethrow(thrown);
    }
  }

  /**
   * Reached from dispatch when the check sum is not 1; its boxed -1 becomes the result of
   * previousIndex.
   */
  private static Object fallback(Object[] mutableObjects) {
    final EmptyListIterator emptyListIterator = (EmptyListIterator) mutableObjects[0];
    int current = rotation;
    int step = current + 61;
    rotationIndex = step % 128;
    int nextStep = current + 121;
    rotationIndex = nextStep % 128;
    if (nextStep % 2 == 0) {
      throw null;
    }
    return -1;
  }

  /**
   * Sets the state decodeChars depends on; the static block calls it before INSTANCE exists, so
   * every instance method sees it filled.
   */
  static void initTables() {
    key = -1232097827;
    reverseFlag = true;
    forwardFlag = true;
    // 18 entries; each index byte plus offset must fall inside this range or the lookup throws
    // ArrayIndexOutOfBoundsException.
    encodedChars = new char[]{'\uad92', '\uad6d', '\uad78', '\uad6f', '\uad7c', '\uad69', '\uad74', '\uad72', '\uad73', '\uadbd', '\uad6e', '\uad68', '\uad79', '\uad7b', '\uadb0', '\uad71', '\uad64', '\uad7e'};
  }

  @Override
  public final void set(Object element) {
    byte[] indices = new byte[]{-119, -120, -121, -122, -110, -125, -112, -112, -120, -110, -118, -111, -112, -119, -120, -113, -115, -123, -125, -124, -118, -124, -120, -114, -118, -115, -125, -122, -124, -120, -126, -126, -116, -117, -118, -122, -120, -119, -118, -117, -121, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
    // The double-tap timeout shifted right by 16 is 0 for any timeout below 65536 ms, which gives
    // an offset of 127.
    int offset = 127 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
    Object[] result = new Object[1];
    decodeChars(indices, (int[]) null, (char[]) null, offset, result);
    String message = ((String) (result[0])).intern();
    UnsupportedOperationException exception = new UnsupportedOperationException(message);
    throw exception;
  }

  @Override
  public final void remove() {
    // method + constant is 1 here, so dispatch skips fallback and throws
    // UnsupportedOperationException.
    dispatch(new Object[]{this}, -1450004445, 1450004446, System.identityHashCode(this));
  }

  @Override
  public final int previousIndex() {
    // method + constant is 0 here, so dispatch calls fallback, and its -1 is unboxed as the index
    // before the start.
    return ((Integer) (dispatch(new Object[]{this}, 1694757828, -1694757828, System.identityHashCode(this))));
  }

  @Override
  public final int nextIndex() {
    // Returns 0, the index an empty iterator reports for a next element; only the shared counters
    // change.
    int current = rotationIndex;
    int step = current + 17;
    rotation = step % 128;
    int nextStep = current + 43;
    rotation = nextStep % 128;
    return 0;
  }

  @Override
  public final boolean hasPrevious() {
    // Always false for an empty iterator; the work before it only advances the shared counters.
    int step = rotationIndex + 41;
    int current = rotation = step % 128;
    int nextStep = current + 11;
    rotationIndex = nextStep % 128;
    if (nextStep % 2 == 0) {
      throw null;
    }

    return false;
  }

  @Override
  public final boolean hasNext() {
    // Always false, so a loop that checks hasNext never calls next.
    int current = rotationIndex;
    int step = current + 23;
    rotation = step % 128;
    int nextStep = current + 71;
    rotation = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return false;
  }

  @Override
  public final void add(Object element) {

    byte[] indices = new byte[]{-119, -120, -121, -122, -110, -125, -112, -112, -120, -110, -118, -111, -112, -119, -120, -113, -115, -123, -125, -124, -118, -124, -120, -114, -118, -115, -125, -122, -124, -120, -126, -126, -116, -117, -118, -122, -120, -119, -118, -117, -121, -118, -119, -120, -121, -122, -123, -124, -125, -126, -127};
    // Color.blue(0) is 0, so the offset here is 127.
    int offset = 127 - Color.blue(0);
    Object[] result = new Object[1];
    decodeChars(indices, (int[]) null, (char[]) null, offset, result);
    String message = ((String) (result[0])).intern();
    UnsupportedOperationException exception = new UnsupportedOperationException(message);
    throw exception;
  }

  /**
   * The unchecked cast to T lets the caller throw any Throwable without declaring it; the declared
   * RuntimeException return type is never produced.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
