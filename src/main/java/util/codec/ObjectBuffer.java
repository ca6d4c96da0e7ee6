/*
 * Collects elements in a singly linked list of full Object[] chunks and flattens them, together
 * with one partly filled open array, into a single array or list. concat links the given array in
 * as the new last chunk and returns a larger, empty open array, while head, tail and size track
 * the chain and the count of chunk elements. toArray, toTypedArray and appendTo copy the chunks in
 * order followed by the caller's open array, then call reset, which keeps the last chunk's array
 * in cachedArray as a spare for acquireArray and store. dispatch is the single entry for appending
 * through newChunk and for copying, picked by its first two int arguments.
 */
package util.codec;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.List;

public final class ObjectBuffer {
  /**
   * head and tail are both null or both set; tail is the last chunk, and newChunk insists that its
   * next link is null.
   */
  private Chunk<Object[]> head;
  private Chunk<Object[]> tail;
  /**
   * size is the total length of all chunk arrays, added in newChunk and zeroed in reset; it
   * excludes the caller's open array.
   */
  private int size;
  /**
   * cachedArray is a spare array kept across resets so acquireArray and store can avoid
   * allocating.
   */
  private Object[] cachedArray;private static int stateA = 0; private static int stateB = 1; private static long xorKey = -7684178886612084370L;
  private static int decodeStateA = 0; private static int decodeStateB = 1;

    /** Either copies all chunks plus a tail array into a destination, or appends a new chunk, depending on the selector arguments. */
    public static Object dispatch(Object[] args, int direction, int offset, int limit) {
        // Serves two operations: appending a chunk through newChunk, which returns the next open
        // array, or flattening the chain into args[1], which returns null.
        Object out;
        int m1 = ~direction;
        int m2 = ~offset;
        int m3 = ~limit;
        // The expression simplifies in two's-complement int arithmetic to direction + offset, and
        // limit cancels out. Copy callers pass 368914727 + (-368914726) = 1, so the copy runs;
        // concat passes -392566710 + 392566710 = 0, so newChunk runs.
        if (direction * 69 + offset * -67 + (~(direction | offset) | ~(m1 | m2 | m3) | ~(limit | offset)) * -68
                + ~(m1 | m3 | offset) * -68 + (~(m2 | m3) | m1) * 68 != 1) {
            out = ObjectBuffer.newChunk(args);
        } else {
            // Copy arguments: the target array, the expected element total, the open array and how
            // many of its slots are filled.
            ObjectBuffer buffer = (ObjectBuffer) args[0];
            Object dest = args[1];
            int total = ((Number) args[2]).intValue();
            Object[] addition = (Object[]) args[3];
            int additionSize = ((Number) args[4]).intValue();
            int zero = 2 % 2;
            int off = (stateB + 83);
            stateA = (off % 128);
            int parity = (off % 2);
            int off2 = 0;
            // Chunks are copied whole in list order, so each chunk array counts as fully used;
            // dest needs room for total elements, or System.arraycopy throws
            // IndexOutOfBoundsException.
            Chunk<Object[]> chunk = buffer.head;
            while (chunk != null) {
                off = (stateA + 47);
                stateB = (off % 128);
                if ((off % 2) == 0) {
                    Object[] elements = chunk.elements;
                    int length = elements.length;
                    System.arraycopy(elements, 0, dest, off2, length);
                    off2 %= length;
                    chunk = chunk.next;
                } else {
                    Object[] elements2 = chunk.elements;
                    int length2 = elements2.length;
                    System.arraycopy(elements2, 0, dest, off2, length2);
                    off2 += length2;
                    chunk = chunk.next;
                }
            }
            // The open array contributes only its first additionSize slots. Example: chunks of 12
            // and 24 with 5 more items give off2 = 36 and copied = 41, matching toArray's total of
            // size 36 plus length 5.
            System.arraycopy(addition, 0, dest, off2, additionSize);
            int copied = off2 + additionSize;
            // A mismatch means size and the chunk lengths disagree; the exception text places the
            // expected and actual counts between two decoded strings.
            if (copied != total) {
                char[] prefixChars = {'\u30b2', '\ud372', '\uf778', '\u9b65', '\ubf61', '\u4362', '\u6723', '\u0b54', '\u2f58',
                        '\u3344', '\ud74a', '\ufb08', '\u9f42', '\ua331', '\u472f', '\u6b20', '\u0f34', '\u1324',
                        '\u3767'};
                int prefixKey = (ViewConfiguration.getPressedStateDuration() >> 16) + 58363;
                Object[] prefixOut = new Object[1];
                decodeString(prefixChars, prefixKey, prefixOut);
                StringBuilder builder = new StringBuilder(((String) prefixOut[0]).intern()).append(total);
                char[] middleChars = {'\u30c1', '\u6437', '\u99e9', '\uce8c', '\u625f', '\u97f7', '\uccb6', '\u6077', '\u9555',
                        '\uca8a', '\u7e78', '\u933f', '\uc8f1', '\u7dd6'};
                int middleKey = (ViewConfiguration.getFadingEdgeLength() >> 16) + 21683;
                Object[] middleOut = new Object[1];
                decodeString(middleChars, middleKey, middleOut);
                String str = builder.append(((String) middleOut[0]).intern()).append(copied).toString();
                throw new IllegalStateException(str);
            }
            out = null;
        }
        return out;
    }

    /** Decodes the given characters with the given key through reflectively loaded helpers. */
    private static void decodeString(char[] encoded, int key, Object[] out) {
        // Two passes over encoded: the first maps each char to a long through the reflective
        // helper j, with state carrying the key, and the second narrows those longs to chars for
        // the String put in out[0].
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            state.key = key;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.index = 0;
            // state.index is advanced only by the reflective helper i, called once per round, so
            // the loop relies on that call to finish.
            while (state.index < encoded.length) {
                int t = decodeStateA + 61;
                decodeStateB = t % 128;
                if (t % 2 == 0) {
                    int idx = state.index;
                    char ch = encoded[state.index];
                    long longValue;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = state;
                        callArgs[1] = state;
                        callArgs[0] = (int) ch;
                        // Helper methods are fetched once and cached in Reflect2.methodCache under
                        // fixed int keys; the loading code runs only on a cache miss.
                        Object method = Reflect2.methodCache.get(1805159722);
                        if (method == null) {
                            int blue = Color.blue(0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) Reflect2.loadClass(blue,
                                    (char) (54146 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10))
                                    .getMethod("j", int.class, Object.class, Object.class);
                            Reflect2.methodCache.put(1805159722, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        // Unwraps InvocationTargetException so the helper's own exception
                        // propagates; a throwable without a cause is rethrown unchanged.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[idx] = longValue | xorKey / -9044651830294533745L;
                    try {
                        Object[] callArgs = {state, state};
                        Object method = Reflect2.methodCache.get(-463661606);
                        if (method == null) {
                            method = ((Class) Reflect2.loadClass(Color.alpha(0), (char) (54145 - TextUtils.getOffsetAfter("", 0)),
                                    11 - TextUtils.indexOf("", "", 0, 0)))
                                    .getMethod("i", Object.class, Object.class);
                            Reflect2.methodCache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    int idx = state.index;
                    char ch = encoded[state.index];
                    long longValue;
                    try {
                        Object[] callArgs = new Object[3];
                        callArgs[2] = state;
                        callArgs[1] = state;
                        callArgs[0] = (int) ch;
                        Object method = Reflect2.methodCache.get(1805159722);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) Reflect2.loadClass((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                                    (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 54145),
                                    android.os.Process.getGidForName("") + 12))
                                    .getMethod("j", int.class, Object.class, Object.class);
                            Reflect2.methodCache.put(1805159722, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[idx] = longValue ^ (xorKey ^ 0x827af114ba35298fL);
                    try {
                        Object[] callArgs = {state, state};
                        Object method = Reflect2.methodCache.get(-463661606);
                        if (method == null) {
                            method = ((Class) Reflect2.loadClass(android.os.Process.getThreadPriority(0) + 20 >> 6,
                                    (char) (54145 - TextUtils.getOffsetBefore("", 0)),
                                    11 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                    .getMethod("i", Object.class, Object.class);
                            Reflect2.methodCache.put(-463661606, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                int t2 = decodeStateB + 121;
                decodeStateA = t2 % 128;
                int parity = t2 % 2;
            }
            char[] res = new char[length];
            state.index = 0;
            while (state.index < encoded.length) {
                // Each long is cast down to char, keeping its low 16 bits.
                res[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] callArgs = {state, state};
                    Object method = Reflect2.methodCache.get(-463661606);
                    if (method == null) {
                        int classHint = ViewConfiguration.getEdgeSlop() >> 16;
                        char seed = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 54145);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        method = ((Class) Reflect2.loadClass(classHint, seed, 11 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)))
                                .getMethod("i", Object.class, Object.class);
                        Reflect2.methodCache.put(-463661606, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(res);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any checked throwable unchanged from a method without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resets the chain, then returns the spare array, creating one of 12 slots if none exists yet.
     * The array is not cleared, so it may still hold elements of the last chunk.
     */
    public final Object[] acquireArray() {
        int zero = 2 % 2;
        int t = (stateA + 119);
        stateB = (t % 128);
        if ((t % 2) == 0) {
            reset();
            ((Object) null).hashCode();
            throw null;
        }
        reset();
        Object[] array = this.cachedArray;
        if (array == null) {
            int t2 = (stateA + 83);
            stateB = (t2 % 128);
            int parity = (t2 % 2);
            array = new Object[12];
            this.cachedArray = array;
        }
        int t3 = (stateB + 23);
        stateA = (t3 % 128);
        if ((t3 % 2) != 0) {
            throw null;
        }
        return array;
    }

    /**
     * args[0] is the buffer and args[1] the filled open array, which becomes the new last chunk as
     * it is, without copying.
     */
    private static Object newChunk(Object[] args) {
          ObjectBuffer buffer = (ObjectBuffer) args[0];
          Object[] open = (Object[]) args[1];
          int zero = (2 % 2);
          Chunk<Object[]> fresh = new Chunk<>(open, null);
          // A non-empty chain gets the chunk linked after tail; an empty one makes it both head
          // and tail.
          if (buffer.head != null) {
              Chunk<Object[]> tail = buffer.tail;
              // The tail must end the chain; otherwise IllegalStateException is thrown before
              // anything is linked.
              if (tail.next != null) {
                  throw new IllegalStateException();
              }
              int t;
              t = (stateA+121);
              stateB = (t%128);
              if ((t%2) == 0) {
                  tail.next = fresh;
                  ((Object) null).hashCode();
                  throw null;
              }
              tail.next = fresh;
              buffer.tail = fresh;
          } else {
              int t2;
              t2 = (stateA+17);
              stateB = (t2%128);
              if ((t2%2) == 0) {
                  buffer.tail = fresh;
                  buffer.head = fresh;
                  throw null;
              }
              buffer.tail = fresh;
              buffer.head = fresh;
          }
          // size grows by the whole array length, since the array is taken as full.
          int e = open.length;
          buffer.size += e;
          // The next open array doubles below 16384 slots, grows by a quarter below 262144 and
          // keeps its size beyond that. Examples: 12 gives 24, 20000 gives 20000 + 5000 = 25000,
          // 300000 stays 300000; a zero-length array yields another zero-length one.
          if (e < 16384) {
              int t3;
              t3 = (stateA+123);
              stateB = (t3%128);
              int parity = (t3%2);
              e += e;
          } else if (e < 262144) {
              int t4;
              t4 = (stateB+13);
              stateA = (t4%128);
              int parity = (t4%2);
              e += (e >> 2);
          }
          return new Object[e];
      }

    /**
     * Returns a new Object[] of size + length with the chunk elements in order followed by
     * array[0..length), then resets so the chunks are released and the tail array becomes the
     * spare.
     */
    public final Object[] toArray(Object[] array, int length) {
        int t0;
        int zero = (2 % 2);
        t0 = (stateB+71);
        stateA = (t0%128);
        int t1 = (t0%2);
        int n = size + length;
        Object[] result = new Object[n];
        // This selector pair sums to 1, so dispatch copies; n is both the result length and the
        // expected count.
        dispatch(new Object[]{this, result, Integer.valueOf(n), array, Integer.valueOf(length)}, 368914727, -368914726, n);
        reset();
        t1 = (stateB+117);
        stateA = (t1%128);
        int parity = (t1%2);
        return result;
    }

    /**
     * Like toArray, but the result's runtime component type is cls. cls must be a reference type:
     * for a primitive class Array.newInstance returns a primitive array and the Object[] cast
     * fails, and elements that are not instances of cls raise ArrayStoreException during the copy.
     */
    public final <T> T[] toTypedArray(Object[] array, int length, Class<T> cls) {
        int t1;
        int t0;
        t0 = (2 % 2);
        t1 = (stateB+17);
        stateA = (t1%128);
        t1 = (t1%2);
        int n = size + length;
        Object[] result = (Object[]) Array.newInstance((Class<?>) cls, n);
        dispatch(new Object[]{this, result, Integer.valueOf(n), array, Integer.valueOf(length)}, 368914727, -368914726, n);
        reset();
        t1 = (stateB + 99);
        stateA = (t1 % 128);
        if ((t1 % 2) != 0) {
            int fail = 70 / 0;
        }
        // This cast isn't provably safe but we're relying on clients to call this method with an
        // appropriate argument.
        @SuppressWarnings("unchecked") T[] ts = (T[]) result;
        return ts;

    }

    /** Keeps the last chunk's array for reuse and drops all chunks. */
    private void reset() {
          // Keeps the tail chunk's array as cachedArray, then drops head, tail and size; with an
          // empty chain the previous spare stays. Chunk contents are not cleared.
          int t1;
          int zero = (2 % 2);
          Chunk<Object[]> it = tail;
          if (it != null) {
              t1 = (stateA+63);
              stateB = (t1%128);
              boolean b = (t1%2) == 0;
              if (b) {
                  this.cachedArray = it.elements;
                  ((Object) null).hashCode();
                  throw null;
              }
              Object[] objArr = it.elements;
              this.cachedArray = objArr;
              int t2;
              t2 = (stateA + 53);
              stateB = (t2 % 128);
              t2 = (t2 % 2);
          }
          this.tail = null;
          this.head = null;
          this.size = 0;
          t1 = (stateA + 91);
          stateB = (t1 % 128);
          if ((t1 % 2) == 0) {
              ((Object) null).hashCode();
              throw null;
          }
      }

    /**
     * Appends o as a full chunk and returns the empty open array from newChunk; the identity hash
     * only fills the limit slot, which the selector ignores.
     */
    public final Object[] concat(Object[] o) {
        int hash = System.identityHashCode(this);
        return (Object[]) dispatch(new Object[]{this, o}, -392566710, 392566710, hash);
    }

    private void copyInto(Object dest, int total, Object[] addition, int additionSize) {
        dispatch(new Object[]{this, dest, Integer.valueOf(total), addition, Integer.valueOf(additionSize)}, 368914727, -368914726, total);
    }

    /**
     * Copies o[0..size) into the spare array after reset, growing it when too small, and returns
     * it. Example: with no spare and size 5 a 12-slot array is made; with a 24-slot spare and size
     * 30 a new 30-slot array replaces it. o must hold at least size elements.
     */
    public final Object[] store(Object[] o, int size) {
              int t1;
              t1 = (2 % 2);
              t1 = (stateB+89);
              stateA = (t1%128);
              boolean z = (t1%2) != 0;
              if (z) {
                  reset();
                  throw null;
              }
              reset();
              Object[] ref = this.cachedArray;
              if (ref != null) {
                  t1 = (stateA+97);
                  stateB = (t1%128);
                  int parity = (t1%2);
                  if (ref.length < size) {
                      this.cachedArray = new Object[Math.max(12, size)];
                  }
              } else {
                  this.cachedArray = new Object[Math.max(12, size)];
              }
              // Slots past size keep whatever the spare held before.
              System.arraycopy(o, 0, this.cachedArray, 0, size);
              Object[] fixed = this.cachedArray;
              t1 = (stateB+111);
              stateA = (t1%128);
              z = (t1%2) != 0;
              if (z) {
                  ((Object) null).hashCode();
                  throw null;
              }
              return fixed;
          }

    /**
     * Adds chunk elements to output in list order, then the first sourceSize entries of source,
     * then resets.
     */
    public final void appendTo(Object[] source, int sourceSize, List<Object> output) {
        int zero = (2 % 2);
        Chunk<Object[]> current = head;
        while (current != null) {
            int offset = (stateA + 17);
            stateB = (offset % 128);
            boolean b = (offset % 2) == 0;
            Object[] elements;
            int offset0;
            int length;
            if (b) {
                elements = current.elements;
                length = elements.length;
                offset0 = 1;
            } else {
                elements = current.elements;
                length = elements.length;
                offset0 = 0;
            }
            while (offset0 < length) {
                output.add(elements[offset0]);
                offset0++;
            }
            current = current.next;
            int t2 = (stateA + 27);
            stateB = (t2 % 128);
            int t3 = (t2 % 2);
        }
        // sourceSize larger than source.length throws ArrayIndexOutOfBoundsException partway,
        // after some elements are already added.
        for (int offset2 = 0; offset2 < sourceSize; offset2++) {
            int t4 = (stateB + 79);
            stateA = (t4 % 128);
            int t5 = (t4 % 2);
            output.add(source[offset2]);
        }
        // reset runs after output is filled, so the tail array becomes the spare again.
        reset();
    }

    /**
     * Length of the spare array, or 0 before one exists; the chunks do not affect it.
     */
    public final int capacity() {
          int i;
          int zero = (2 % 2);
          Object[] objArr = this.cachedArray;
          if (objArr == null) {
              int t2;
              t2 = (stateA+111);
              stateB = (t2%128);
              int parity = (t2%2);
              i = 0;
          } else {
              i = objArr.length;
              int t2;
              t2 = (stateB+105);
              stateA = (t2%128);
              int parity = (t2%2);
          }
          return i;
      }

    /**
     * Number of elements held in chunks, excluding the caller's open array.
     */
    public final int count() {
          int zero = (2 % 2);
          int current = stateB;
          int t1 = (current+67);
          stateA = (t1%128);
          int parity = (t1%2);
          int i = this.size;
          t1 = (current+61);
          stateA = (t1%128);
          if ((t1%2) != 0) {
              throw null;
          }
          return i;
      }

    /**
     * Erased throws T lets any throwable, checked or not, leave through an unchecked cast
     * unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
